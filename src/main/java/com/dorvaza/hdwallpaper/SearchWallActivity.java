/*
 * Shows search results in a WallpaperListFragment in the content view, with a Bundle carrying
 * Constants.searchQuery as "search"; that query must be set before this starts, and without a
 * section the latest list is shown.
 */
package com.dorvaza.hdwallpaper;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dorvaza.fragments.WallpaperListFragment;
import com.dorvaza.utils.Constants;

public class SearchWallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            WallpaperListFragment fragment = new WallpaperListFragment();
            Bundle args = new Bundle();
            args.putString("search", Constants.searchQuery);
            fragment.g(args);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
