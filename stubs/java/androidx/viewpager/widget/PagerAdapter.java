// Stand-in for the support library's PagerAdapter: a(group, i) page, a(view, page), b() count, c() changed.
package androidx.viewpager.widget;

import android.view.*;

public abstract class PagerAdapter {

    public static final int POSITION_NONE = -2;

    ViewPager pager;

    public abstract Object a(ViewGroup container, int position);

    /**
     * Does nothing by default, whereas the library's default throws unless it is overridden.
     */
    public void a(ViewGroup container, int position, Object object) {
    }

    public abstract boolean a(View view, Object object);

    public abstract int b();

    public int a(Object object) {
        return -1;
    }

    public void c() {
        if (pager != null) {
            pager.dataChanged();
        }
    }
}
