/*
 * Small helpers bound to one Context and an optional SectionClickListener. RefreshableFragment
 * passes null as the listener and only builds URLs, so openSection must only be called on an
 * instance given a listener.
 */
package com.dorvaza.utils;

import android.content.Context;
import android.net.*;
import android.view.View;
import android.widget.*;
import com.google.android.gms.ads.AdView;
import com.dorvaza.interfaces.SectionClickListener;

public class AppHelper {

    private final Context context;
    private final SectionClickListener listener;

    public AppHelper(Context context, SectionClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(LinearLayout container) {
        container.addView(new AdView(context));
    }

    public boolean isOnline() {
        // No active network counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * filters is positional and needs at least three entries, cat_id, type and search, and only
     * search is URL-encoded; buildUrl("get_list", 0, "5", "Portrait", "sun set") gives API_URL +
     * "api?method=get_list&page=0&cat_id=5&type=Portrait&search=sun%20set". The method text is
     * what HomeLoadTask checks to decide on caching.
     */
    public String buildUrl(String method, int page, String... filters) {
        return Constants.API_URL + "api?method=" + method + "&page=" + page + "&cat_id=" + filters[0] + "&type=" + filters[1]
                + "&search=" + Uri.encode(filters[2]);
    }

    public void openSection(int position, String key) {
        listener.onSectionClick(position, key);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the size as a query string, so url must not already carry one.
     */
    public String getImageUrl(String url, String size) {
        return url + "?size=" + size;
    }
}
