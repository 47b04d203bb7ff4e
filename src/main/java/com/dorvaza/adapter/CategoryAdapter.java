/*
 * Builds one row per category: a vertical LinearLayout with the category image, loaded by Picasso
 * with a placeholder until it arrives, above the category name. The item count is the list size,
 * so row positions equal list indexes, which the tap handler in CategoryFragment relies on when it
 * looks the tapped category up by position.
 */
package com.dorvaza.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvaza.items.Category;
import com.squareup.picasso.Picasso;
import imdrawing.korean.idols.wallpaper.R;
import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<Category> list;

    public CategoryAdapter(Context context, ArrayList<Category> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        Picasso.get().load(list.get(position).getImageUrl()).placeholder(R.drawable.placeholder_wall).into(image);
        // The 240 by 240 size is in raw pixels, unlike the density-scaled thumbnails in
        // WallpaperAdapter.
        item.addView(image, new LinearLayout.LayoutParams(240, 240));
        TextView name = new TextView(context);
        name.setText(list.get(position).getName());
        item.addView(name);
        return item;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
