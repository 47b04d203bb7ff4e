/*
 * Receives section opens forwarded by AppHelper.openSection, with a position and a key.
 */
package com.dorvaza.interfaces;

public interface SectionClickListener {

    void onSectionClick(int position, String key);
}
