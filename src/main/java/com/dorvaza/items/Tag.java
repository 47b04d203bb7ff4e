/*
 * Immutable holder of one tag name from the API's tags array.
 */
package com.dorvaza.items;

public class Tag {

    private final String name;

    public Tag(String name) {
        this.name = name;
    }
}
