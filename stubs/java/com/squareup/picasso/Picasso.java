// Stand-in for the Picasso image loader: b().a(url) is a request; a(placeholder).a(view) loads it off the main thread.
package com.squareup.picasso;

import android.graphics.*;
import android.os.AsyncTask;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;

public class Picasso {

    private final String url;
    private int placeholder;

    private Picasso(String url) {
        this.url = url;
    }

    public static Picasso b() {
        return new Picasso(null);
    }

    public Picasso a(String url) {
        return new Picasso(url);
    }

    public Picasso a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void a(final ImageView view) {
        view.setImageResource(placeholder);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception ex) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
