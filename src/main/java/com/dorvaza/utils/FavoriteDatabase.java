/*
 * Keeps every list in one walls table, told apart by a section column and filtered by wall type,
 * so favourites, recently viewed, cached home sections and categories share one schema. open must
 * run before any other method, since all of them use the database it obtains. Rows come back
 * newest insert first by rowid unless sorted by views.
 */
package com.dorvaza.utils;

import android.content.Context;
import android.database.*;
import android.database.sqlite.*;
import com.dorvaza.items.*;
import java.util.ArrayList;

/** Wallpapers by section: fav, recent, the offline home, and cat (categories: name as title, image as thumb). */
public class FavoriteDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public FavoriteDatabase(Context context) {
        // Created once per install at version 1; onUpgrade does nothing, so a change to the CREATE
        // statement reaches only new installs.
        super(context, "wallpapers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so one id can appear several times in a section;
        // addRecent deletes before inserting to keep one row per id.
        db.execSQL("CREATE TABLE walls (section TEXT, id TEXT, title TEXT, thumb TEXT, image TEXT, type TEXT, cat_id TEXT, views INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public void addFavorite(Wallpaper wallpaper) {
        add("fav", wallpaper);
    }

    public void removeFavorite(String id) {
        db.delete("walls", "section = 'fav' AND id = ?", new String[]{id});
    }

    public boolean isFavorite(String id) {
        return DatabaseUtils.queryNumEntries(db, "walls", "section = 'fav' AND id = ?", new String[]{id}) > 0;
    }

    public void addRecent(Wallpaper wallpaper) {
        // Deleting first keeps one recent row per id, and the new insert gets the highest rowid,
        // so it comes first under rowid DESC.
        db.delete("walls", "section = 'recent' AND id = ?", new String[]{wallpaper.getId()});
        add("recent", wallpaper);
    }

    public ArrayList<Wallpaper> getWallpapers(String type, String sort, String limit) {
        return getSectionWallpapers("recent", sort, type, limit);
    }

    public ArrayList<Wallpaper> getSectionWallpapers(String section, String sort, String type, String limit) {
        ArrayList<Wallpaper> list = new ArrayList<>();
        // Columns are read by index in CREATE order, skipping section at 0; sort "views" orders by
        // views descending, any other value newest insert first.
        try (Cursor c = db.query("walls", null, "section = ? AND type = ?", new String[]{section, type}, null, null, sort.equals("views") ? "views DESC" : "rowid DESC", limit)) {
            while (c.moveToNext()) {
                list.add(new Wallpaper(c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getInt(7)));
            }
        }
        return list;
    }

    public void saveSection(String section, String type, ArrayList<Wallpaper> wallpapers) {
        // Replaces only this section and type; other wall types of the same section stay.
        db.delete("walls", "section = ? AND type = ?", new String[]{section, type});
        // Inserted in reverse so the first API item gets the highest rowid and is read back first:
        // [A, B, C] is stored C, B, A and returned as A, B, C.
        for (int i = wallpapers.size() - 1; i >= 0; i--) {
            add(section, wallpapers.get(i));
        }
    }

    public void saveCategories(ArrayList<Category> categories) {
        ArrayList<Wallpaper> list = new ArrayList<>();
        for (Category category : categories) {
            // A category is stored as a wallpaper row: name as title, image as thumb, empty image,
            // type and cat_id, and 0 views.
            list.add(new Wallpaper(category.getId(), category.getName(), category.getImageUrl(), "", "", "", 0));
        }
        // Saved under the same empty type that getCategories queries, so categories are shared by
        // all wall types.
        saveSection("cat", "", list);
    }

    public ArrayList<Category> getCategories() {
        ArrayList<Category> list = new ArrayList<>();
        for (Wallpaper row : getSectionWallpapers("cat", "", "", "")) {
            list.add(new Category(row.getId(), row.getTitle(), row.getThumbUrl()));
        }
        return list;
    }

    private void add(String section, Wallpaper w) {
        // Values bind by position to the eight columns, so their order here must match the CREATE
        // statement.
        db.execSQL("INSERT INTO walls VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{section, w.getId(), w.getTitle(), w.getThumbUrl(), w.getImageUrl(), w.getType(), w.getCatId(), w.getViews()});
    }
}
