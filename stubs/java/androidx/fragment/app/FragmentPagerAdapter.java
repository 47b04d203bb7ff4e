// Stand-in for the support library's FragmentPagerAdapter: a fragment a page.
package androidx.fragment.app;

import android.view.*;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final android.app.FragmentManager manager;

    public FragmentPagerAdapter(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        // Tags pages by position alone and commits each add at once; the library tags by pager
        // view id and item id and commits in finishUpdate.
        String tag = "page" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        }
        return fragment;
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
