/*
 * Pages through the shared Constants.wallpapers list, which must be filled before this starts,
 * showing each wallpaper's title above its full image. Building a page records that wallpaper as
 * recently viewed in FavoriteDatabase, which is opened once and used for the activity's lifetime.
 */
package com.dorvaza.hdwallpaper;

import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.*;
import com.dorvaza.items.Wallpaper;
import com.dorvaza.utils.*;
import com.squareup.picasso.Picasso;
import imdrawing.korean.idols.wallpaper.R;

public class WallPaperDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FavoriteDatabase favorites = new FavoriteDatabase(this);
        favorites.open();
        ViewPager pager = new ViewPager(this, null);
        // pos is the tapped index from the list screen, 0 when absent.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public Object a(ViewGroup container, int position) {
                // Read from the shared list when the page is built, so the list must not change
                // while this activity shows it.
                Wallpaper wallpaper = Constants.wallpapers.get(position);
                // addRecent removes any earlier row for this id first, so revisiting moves the
                // wallpaper to the front of recent instead of duplicating it.
                favorites.addRecent(wallpaper);
                LinearLayout page = new LinearLayout(WallPaperDetailsActivity.this);
                page.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(WallPaperDetailsActivity.this);
                title.setText(wallpaper.getTitle());
                ImageView image = new ImageView(WallPaperDetailsActivity.this);
                Picasso.get().load(wallpaper.getImageUrl()).placeholder(R.drawable.placeholder_wall).into(image);
                page.addView(title);
                page.addView(image);
                container.addView(page);
                // The page view itself is returned as the page's key, which the identity check
                // below relies on.
                return page;
            }

            @Override
            public boolean a(View view, Object object) {
                return view == object;
            }

            @Override
            public int b() {
                // Follows the shared list's size; an empty list gives no pages.
                return Constants.wallpapers.size();
            }
        });
        setContentView(pager);
    }
}
