/*
 * Hosts the five main tabs in a ViewPager built in code and published through the static viewPager
 * field, which tests use to switch and reach tabs. Each page fragment is created on demand with a
 * Bundle whose "section" is popular for position 3, featured for 4 and latest for every other
 * position.
 */
package com.dorvaza.fragments;

import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.*;
import androidx.viewpager.widget.ViewPager;

/** The main tabs: 0 home, 1 latest, 2 categories, 3 popular, 4 featured. */
public class MainViewPagerHolder extends Fragment {

    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(p(), null);
        // FragmentPagerAdapter needs its pager to have an id to attach the page fragments to.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == 0 ? new HomeFragment() : position == 2 ? new CategoryFragment() : new WallpaperListFragment();
                Bundle args = new Bundle();
                args.putString("section", position == 3 ? "popular" : position == 4 ? "featured" : "latest");
                fragment.g(args);
                return fragment;
            }

            @Override
            public int b() {
                // Returns 5, one per tab listed in the class comment; positions above 4 would all
                // be plain latest lists.
                return 5;
            }
        });
        return viewPager;
    }
}
