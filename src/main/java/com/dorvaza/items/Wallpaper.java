/*
 * Immutable wallpaper built either from the API's id, title, thumb, image, type, cat_id and views
 * fields or from a walls table row in that same order; thumbUrl feeds list thumbnails and imageUrl
 * the details page.
 */
package com.dorvaza.items;

public class Wallpaper {

    private final String id, title, thumbUrl, imageUrl, type, catId;
    private final int views;

    public Wallpaper(String id, String title, String thumbUrl, String imageUrl, String type, String catId, int views) {
        this.id = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.imageUrl = imageUrl;
        this.type = type;
        this.catId = catId;
        this.views = views;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getCatId() {
        return catId;
    }

    public int getViews() {
        return views;
    }
}
