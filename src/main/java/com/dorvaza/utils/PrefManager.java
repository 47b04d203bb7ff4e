/*
 * Keeps the chosen wall type in a private "prefs" file; reads give "Portrait" until a type is
 * saved, and apply writes it to disk asynchronously.
 */
package com.dorvaza.utils;

import android.content.*;

public class PrefManager {

    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public String getWallType() {
        return prefs.getString("wall_type", "Portrait");
    }

    public void setWallType(String wallType) {
        prefs.edit().putString("wall_type", wallType).apply();
    }
}
