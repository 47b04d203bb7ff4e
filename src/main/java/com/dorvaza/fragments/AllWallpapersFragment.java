/*
 * Replaces the API load with a local read: recently viewed wallpapers of the current wall type
 * from FavoriteDatabase, most recently viewed first.
 */
package com.dorvaza.fragments;

import com.dorvaza.utils.FavoriteDatabase;

/** The recently viewed wallpapers ("pos" 3, the only section it is opened for). */
public class AllWallpapersFragment extends WallpaperListFragment {

    @Override
    protected void load() {
        FavoriteDatabase db = new FavoriteDatabase(p());
        db.open();
        show(db.getWallpapers(prefs.getWallType(), "", ""));
    }
}
