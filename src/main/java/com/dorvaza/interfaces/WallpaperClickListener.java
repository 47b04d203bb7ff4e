/*
 * Called by WallpaperAdapter with the list position of the tapped thumbnail.
 */
package com.dorvaza.interfaces;

public interface WallpaperClickListener {

    void onWallpaperClick(int position);
}
