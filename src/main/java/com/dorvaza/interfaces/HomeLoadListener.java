/*
 * Callbacks of HomeLoadTask on the main thread: once before the download, then the result, "1" or
 * "0", with the five parsed lists.
 */
package com.dorvaza.interfaces;

import com.dorvaza.items.*;
import java.util.ArrayList;

public interface HomeLoadListener {

    void onLoadStart();

    void onLoadFinished(String result, ArrayList<Wallpaper> featured, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> popular, ArrayList<Category> category, ArrayList<Tag> tag);
}
