/*
 * Immutable category built from the API's id, name and image fields, or from cached rows where
 * name and image are kept as title and thumb.
 */
package com.dorvaza.items;

public class Category {

    private final String id, name, imageUrl;

    public Category(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
