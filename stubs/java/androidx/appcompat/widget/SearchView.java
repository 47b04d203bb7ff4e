// Stand-in for the support library's SearchView: the listener's a is a submit, b a change.
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Extends the framework's SearchView, whereas the library's SearchView extends LinearLayoutCompat
 * and is not a framework SearchView.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        boolean a(String query);

        boolean b(String text);
    }

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return listener.b(text);
            }
        });
    }
}
