/*
 * Downloads one JSON document from the given URL on a background thread and splits its five arrays
 * into featured, latest and popular wallpapers, categories and tags, kept in this task's own
 * lists. onPreExecute tells the listener loading began; onPostExecute hands it "1" on success or
 * "0" on any failure, together with the lists. For the home method the featured and latest lists
 * and the categories are also written to FavoriteDatabase under the current wall type, so they can
 * be read back without a network.
 */
package com.dorvaza.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import com.dorvaza.interfaces.HomeLoadListener;
import com.dorvaza.items.*;
import com.dorvaza.utils.*;
import org.json.*;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class HomeLoadTask extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final HomeLoadListener listener;
    private final String url;
    private final ArrayList<Wallpaper> featured = new ArrayList<>(), latest = new ArrayList<>(), popular = new ArrayList<>();
    private final ArrayList<Category> categories = new ArrayList<>();
    private final ArrayList<Tag> tags = new ArrayList<>();

    public HomeLoadTask(Context context, HomeLoadListener listener, String url) {
        this.context = context;
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadStart();
    }

    @Override
    protected String doInBackground(Void... params) {
        try (InputStream in = new URL(url).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            // Every key must be present as an array, even an empty one; a missing key throws, the
            // whole load returns "0", and lists filled before the failure are still passed on.
            for (String list : new String[]{"featured", "latest", "popular", "categories", "tags"}) {
                JSONArray array = json.getJSONArray(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    if (list.equals("categories")) {
                        categories.add(new Category(o.getString("id"), o.getString("name"), o.getString("image")));
                    } else if (list.equals("tags")) {
                        tags.add(new Tag(o.getString("name")));
                    } else {
                        (list.equals("featured") ? featured : list.equals("latest") ? latest : popular).add(new Wallpaper(o.getString("id"),
                                o.getString("title"), o.getString("thumb"), o.getString("image"), o.getString("type"), o.getString("cat_id"), o.getInt("views")));
                    }
                }
            }
            // Only the home request is cached; list, category and search requests reuse this
            // parser without touching the database.
            if (url.contains("method=get_home")) {
                FavoriteDatabase db = new FavoriteDatabase(context);
                db.open();
                String type = new PrefManager(context).getWallType();
                db.saveSection("featured", type, featured);
                db.saveSection("latest", type, latest);
                db.saveCategories(categories);
                db.close();
            }
            return "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onLoadFinished(result, featured, latest, popular, categories, tags);
    }
}
