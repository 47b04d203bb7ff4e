/*
 * Picks one of the three wallpaper lists from a load by the "section" argument and binds it to a
 * WallpaperAdapter. On a thumbnail tap it copies the shown list into the shared
 * Constants.wallpapers and starts WallPaperDetailsActivity at that index, so the details pager
 * pages through exactly the list the user tapped in.
 */
package com.dorvaza.fragments;

import android.content.Intent;
import com.dorvaza.adapter.WallpaperAdapter;
import com.dorvaza.hdwallpaper.WallPaperDetailsActivity;
import com.dorvaza.interfaces.WallpaperClickListener;
import com.dorvaza.items.*;
import com.dorvaza.utils.Constants;
import java.util.ArrayList;

/** The wallpapers of "section": latest (the default), popular or featured. */
public class WallpaperListFragment extends RefreshableFragment {

    @Override
    public void onLoadFinished(String result, ArrayList<Wallpaper> featured, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> popular, ArrayList<Category> category, ArrayList<Tag> tag) {
        String section = getArguments().getString("section", "latest");
        show(section.equals("featured") ? featured : section.equals("popular") ? popular : latest);
    }

    protected void show(final ArrayList<Wallpaper> list) {
        recycler.setAdapter(new WallpaperAdapter(p(), prefs.getWallType(), list, new WallpaperClickListener() {
            @Override
            public void onWallpaperClick(int position) {
                // Copying at tap time, not bind time, keeps the details list in step with
                // whichever screen was tapped last.
                Constants.wallpapers.clear();
                Constants.wallpapers.addAll(list);
                startActivity(new Intent(p(), WallPaperDetailsActivity.class).putExtra("pos", position));
            }
        }));
    }
}
