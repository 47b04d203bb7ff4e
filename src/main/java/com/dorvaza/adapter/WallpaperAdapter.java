/*
 * Shows each wallpaper as one thumbnail ImageView sized by the wall type, with its title as
 * content description so it can be read back as text, and a click that reports the row position to
 * the listener. Positions index the list given here, so the listener must resolve them against
 * that same list, as WallpaperListFragment does when it copies it into Constants.wallpapers.
 */
package com.dorvaza.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvaza.interfaces.WallpaperClickListener;
import com.dorvaza.items.Wallpaper;
import com.squareup.picasso.Picasso;
import imdrawing.korean.idols.wallpaper.R;
import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final String wallType;
    private final ArrayList<Wallpaper> list;
    private final WallpaperClickListener listener;

    public WallpaperAdapter(Context context, String wallType, ArrayList<Wallpaper> list, WallpaperClickListener listener) {
        this.context = context;
        this.wallType = wallType;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent, final int position) {
        float dp = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        // Width is 200 dp for Landscape, height 200 dp for Portrait, both 150 dp for Square and
        // 120 dp otherwise; at density 2 a Portrait thumbnail is 240 by 400 pixels, and an unknown
        // type string gives 240 by 240.
        image.setLayoutParams(new LinearLayout.LayoutParams((int) (dp * (wallType.equals("Landscape") ? 200 : wallType.equals("Square") ? 150 : 120)),
                (int) (dp * (wallType.equals("Portrait") ? 200 : wallType.equals("Square") ? 150 : 120))));
        image.setContentDescription(list.get(position).getTitle());
        Picasso.get().load(list.get(position).getThumbUrl()).placeholder(R.drawable.placeholder_wall).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when this view was built, so each thumbnail reports the
                // index it was created for.
                listener.onWallpaperClick(position);
            }
        });
        return image;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
