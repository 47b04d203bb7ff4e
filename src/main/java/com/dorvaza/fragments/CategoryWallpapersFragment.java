package com.dorvaza.fragments;

/** The latest wallpapers of the category in the argument "cid". */
public class CategoryWallpapersFragment extends WallpaperListFragment {
}
