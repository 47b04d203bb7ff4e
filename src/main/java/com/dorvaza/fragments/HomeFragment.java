/*
 * Builds a home screen of wallpaper sections: a featured pager plus horizontal rows of recent,
 * latest, popular and category items, all for one chosen wall type (Portrait, Landscape or
 * Square). onCreateView settles the wall type from the Constants flags and PrefManager, wires the
 * views and calls loadHomeData. loadHomeData fetches sections through HomeLoadTask when AppHelper
 * reports the device online, and otherwise reads them from FavoriteDatabase; both paths end in
 * setupAdapters and updateSectionVisibility. Item taps call helper.openSection with a section key,
 * and the SectionClickListener given to AppHelper switches on those same keys. The floating button
 * cycles the wall type, flags other pager pages for refresh, resizes the layout and reloads.
 */
package com.dorvaza.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;
import com.dorvaza.adapter.CategoryAdapter;
import com.dorvaza.adapter.WallpaperAdapter;
import com.dorvaza.asyncTask.HomeLoadTask;
import com.dorvaza.interfaces.HomeLoadListener;
import com.dorvaza.interfaces.SectionClickListener;
import com.dorvaza.interfaces.WallpaperClickListener;
import com.dorvaza.items.Category;
import com.dorvaza.items.Tag;
import com.dorvaza.items.Wallpaper;
import com.dorvaza.hdwallpaper.MainActivity;
import com.dorvaza.hdwallpaper.SearchWallActivity;
import com.dorvaza.hdwallpaper.WallPaperDetailsActivity;
import com.dorvaza.utils.AppHelper;
import com.dorvaza.utils.Constants;
import com.dorvaza.utils.FavoriteDatabase;
import com.dorvaza.utils.PrefManager;
import com.dorvaza.utils.RecyclerTouchListener;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import imdrawing.korean.idols.wallpaper.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * Section wrappers whose visibility updateSectionVisibility toggles; mainContainer hides all
     * content while a load is in progress and the progress bar shows instead.
     */
    private LinearLayout categoryContainer, recentContainer, latestContainer, popularContainer, mainContainer;
    private RecyclerView recentRecycler, latestRecycler, popularRecycler, categoryRecycler;
    private CircularProgressBar progressBar;
    private PrefManager prefs;
    private AppHelper helper;
    private FavoriteDatabase favorites;
    private EnchantedViewPager featuredPager;
    private HomePagerAdapter featuredAdapter;
    private FloatingActionButton wallTypeFab;
    private Button recentAllButton, latestAllButton, popularAllButton, categoryAllButton;
    private CategoryAdapter categoryAdapter;
    private WallpaperAdapter recentAdapter, latestAdapter, popularAdapter;
    /**
     * Backing lists for the sections. The online path clears and refills these same instances,
     * while the offline path assigns new lists from FavoriteDatabase, so setupAdapters builds new
     * adapters after either path.
     */
    private ArrayList<Wallpaper> featuredList, recentList, latestList, popularList;
    private ArrayList<Category> categoryList;
    private View recentIndicator, latestIndicator, popularIndicator;
    /**
     * True when at most one wall type is enabled; then the toggle button is hidden and
     * setupAdapters schedules no toggle hint.
     */
    private Boolean singleWallType = false;

    /**
     * Last hint built by the delayed runnable in setupAdapters, kept so dismissShowcase can hide
     * it before the user leaves the screen or changes type.
     */
    private ShowcaseView showcaseView;

    /**
     * Query listener attached to the search action view in onCreateOptionsMenu.
     */
    private SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean a(String s) {

            // The query goes into the static Constants.searchQuery rather than into the Intent,
            // then SearchWallActivity is started; returning true reports the text as handled here.
            Constants.searchQuery = s;
            Intent intent = new Intent(p(), SearchWallActivity.class);
            startActivity(intent);
            return true;
        }

        @Override
        public boolean b(String s) {
            // Text changes are not acted on; nothing is searched until a(String) runs.
            return false;
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means repeated calls leave one search item instead of adding another next
        // to items already in the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // The search item shows in the bar when there is room and its action view can collapse
        // back to an icon.
        menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Opened here and closed in onDestroyView, so the offline load, the recent list and the
        // pager's like buttons all read it only while this view exists.
        favorites = new FavoriteDatabase(p());
        favorites.open();

        prefs = new PrefManager(p());
        helper = new AppHelper(p(), new SectionClickListener() {
            @Override
            public void onSectionClick(int position, String key) {

                // Any visible hint is hidden before the screen changes.
                dismissShowcase();

                switch (key) {
                    // The four wallpaper keys follow one pattern: replace the contents of the
                    // static Constants.wallpapers with the tapped section's list, then start
                    // WallPaperDetailsActivity with the tapped index as "pos" and 0 as "page".
                    // Clearing before addAll matters: leftover items from an earlier section would
                    // sit in front and shift every index.
                    case "featured":
                        Intent featured = new Intent(p(), WallPaperDetailsActivity.class);
                        Constants.wallpapers.clear();
                        Constants.wallpapers.addAll(featuredList);
                        featured.putExtra("pos", position);
                        featured.putExtra("page", 0);
                        startActivity(featured);
                        break;
                    case "recent":
                        Intent recent = new Intent(p(), WallPaperDetailsActivity.class);
                        Constants.wallpapers.clear();
                        Constants.wallpapers.addAll(recentList);
                        recent.putExtra("pos", position);
                        recent.putExtra("page", 0);
                        startActivity(recent);
                        break;
                    case "latest":
                        Intent latest = new Intent(p(), WallPaperDetailsActivity.class);
                        Constants.wallpapers.clear();
                        Constants.wallpapers.addAll(latestList);
                        latest.putExtra("pos", position);
                        latest.putExtra("page", 0);
                        startActivity(latest);
                        break;
                    case "popular":
                        Intent popular = new Intent(p(), WallPaperDetailsActivity.class);
                        Constants.wallpapers.clear();
                        Constants.wallpapers.addAll(popularList);
                        popular.putExtra("pos", position);
                        popular.putExtra("page", 0);
                        startActivity(popular);
                        break;
                    // Categories open in place instead: a CategoryWallpapersFragment gets the
                    // category id, name and an empty "from", and the category name serves as the
                    // transaction tag and in the two calls after it.
                    case "cat":
                        CategoryWallpapersFragment fragment = new CategoryWallpapersFragment();
                        Bundle args = new Bundle();
                        // position indexes categoryList directly, so it must be below that list's
                        // size.
                        args.putString("cid", categoryList.get(position).getId());
                        args.putString("cname", categoryList.get(position).getName());
                        args.putString("from", "");
                        fragment.g(args);
                        FragmentTransaction transaction = w().t().a();
                        transaction.b(HomeFragment.this.w());
                        transaction.a(R.id.frame_layout, fragment, categoryList.get(position).getName());
                        transaction.a(categoryList.get(position).getName());
                        transaction.b();
                        ((MainActivity) p()).f().a(categoryList.get(position).getName());
                        break;
                }
            }
        });

        featuredList = new ArrayList<>();
        recentList = new ArrayList<>();
        latestList = new ArrayList<>();
        popularList = new ArrayList<>();
        categoryList = new ArrayList<>();

        wallTypeFab = rootView.findViewById(R.id.fab_wallType);

        // With Portrait and at least one other type enabled, the stored choice is kept as is; with
        // only Square and Landscape, a stored "Portrait" becomes "Landscape". Example: Portrait
        // off, Landscape and Square on, stored "Portrait" gives "Landscape", while stored "Square"
        // stays "Square".
        String wallType = "";
        if ((Constants.portraitEnabled && Constants.landscapeEnabled && Constants.squareEnabled) || (Constants.portraitEnabled && Constants.landscapeEnabled) || (Constants.portraitEnabled && Constants.squareEnabled)) {
            singleWallType = false;
            wallType = prefs.getWallType();
        } else if (Constants.squareEnabled && Constants.landscapeEnabled) {
            singleWallType = false;
            if (prefs.getWallType().equals("Portrait")) {
                wallType = "Landscape";
            } else {
                wallType = prefs.getWallType();
            }
        } else {
            // Reaching here means no two types are both enabled, so the one enabled type is
            // forced; with none enabled wallType stays the empty string.
            singleWallType = true;
            if (Constants.portraitEnabled) {
                wallType = "Portrait";
            } else if (Constants.landscapeEnabled) {
                wallType = "Landscape";
            } else if (Constants.squareEnabled) {
                wallType = "Square";
            }
            wallTypeFab.setVisibility(View.GONE);
        }

        // Saved before updateWallTypeIcon and loadHomeData, because both read the type back from
        // prefs rather than from this local.
        prefs.setWallType(wallType);
        updateWallTypeIcon();

        wallTypeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mark the other tabs for reload with the new wall type
                try {

                    ((WallpaperListFragment) MainViewPagerHolder.viewPager.getAdapter().a(MainViewPagerHolder.viewPager, 1)).needsRefresh = true;
                    ((WallpaperListFragment) MainViewPagerHolder.viewPager.getAdapter().a(MainViewPagerHolder.viewPager, 3)).needsRefresh = true;
                    ((WallpaperListFragment) MainViewPagerHolder.viewPager.getAdapter().a(MainViewPagerHolder.viewPager, 4)).needsRefresh = true;
                    ((RefreshableFragment) MainViewPagerHolder.viewPager.getAdapter().a(MainViewPagerHolder.viewPager, 2)).needsRefresh = true;

                } catch (Exception ex) {
                    // A null viewPager or a page of another class throws here; the exception is
                    // only printed, so the toggle below still runs.
                    ex.printStackTrace();
                }

                dismissShowcase();

                // Cycles Portrait to Landscape to Square to Portrait, skipping disabled types.
                // Example: with Landscape disabled, "Portrait" goes to "Square" and "Square" back
                // to "Portrait". A stored value outside these three, such as the empty type, is
                // left unchanged.
                switch (prefs.getWallType()) {
                    case "Portrait":
                        if (Constants.landscapeEnabled) {
                            prefs.setWallType("Landscape");
                        } else if (Constants.squareEnabled) {
                            prefs.setWallType("Square");
                        }
                        break;
                    case "Landscape":
                        if (Constants.squareEnabled) {
                            prefs.setWallType("Square");
                        } else if (Constants.portraitEnabled) {
                            prefs.setWallType("Portrait");
                        }
                        break;
                    case "Square":
                        if (Constants.portraitEnabled) {
                            prefs.setWallType("Portrait");
                        } else if (Constants.landscapeEnabled) {
                            prefs.setWallType("Landscape");
                        }
                        break;
                }
                // Order matters: the icon and sizes follow the new type before loadHomeData
                // requests data for it.
                updateWallTypeIcon();
                updateLayoutSizes();
                loadHomeData();
            }
        });

        recentContainer = rootView.findViewById(R.id.ll_recent);
        latestContainer = rootView.findViewById(R.id.ll_latest);
        popularContainer = rootView.findViewById(R.id.ll_popular);
        categoryContainer = rootView.findViewById(R.id.ll_cat);

        categoryAllButton = rootView.findViewById(R.id.button_cat_all);
        recentAllButton = rootView.findViewById(R.id.button_recent_all);
        latestAllButton = rootView.findViewById(R.id.button_latest_all);
        popularAllButton = rootView.findViewById(R.id.button_popular_all);

        recentIndicator = rootView.findViewById(R.id.view_recent);
        latestIndicator = rootView.findViewById(R.id.view_latest);
        popularIndicator = rootView.findViewById(R.id.view_popular);

        LinearLayout ad_container1 = rootView.findViewById(R.id.ll_adView1);
        // The ad is loaded once per view, independent of the wall type.
        helper.loadAd(ad_container1);

        recentRecycler = rootView.findViewById(R.id.rv_home_recent);
        recentRecycler.setHasFixedSize(true);
        // Each row gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager horizontalLayoutManger = new LinearLayoutManager(p(), LinearLayoutManager.HORIZONTAL, false);
        recentRecycler.setLayoutManager(horizontalLayoutManger);

        latestRecycler = rootView.findViewById(R.id.rv_home_latest);
        latestRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManger1 = new LinearLayoutManager(p(), LinearLayoutManager.HORIZONTAL, false);
        latestRecycler.setLayoutManager(horizontalLayoutManger1);

        popularRecycler = rootView.findViewById(R.id.rv_home_popular);
        popularRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManger2 = new LinearLayoutManager(p(), LinearLayoutManager.HORIZONTAL, false);
        popularRecycler.setLayoutManager(horizontalLayoutManger2);

        categoryRecycler = rootView.findViewById(R.id.rv_home_cat);
        categoryRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManger3 = new LinearLayoutManager(p(), LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(horizontalLayoutManger3);

        mainContainer = rootView.findViewById(R.id.ll_main_home);
        progressBar = rootView.findViewById(R.id.pb_home);

        // Cleared each time this view is built.
        Constants.reloadHome = false;

        recentAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recent opens AllWallpapersFragment with "pos" 3 rather than switching the main
                // pager; the recent_wallpaper string serves as the tag and in the two calls after
                // it.
                AllWallpapersFragment fragment = new AllWallpapersFragment();
                Bundle args = new Bundle();
                args.putInt("pos", 3);
                fragment.g(args);

                FragmentTransaction transaction = w().t().a();
                transaction.b(HomeFragment.this.w());
                transaction.a(R.id.frame_layout, fragment, a(R.string.recent_wallpaper));
                transaction.a(a(R.string.recent_wallpaper));
                transaction.b();
                ((MainActivity) p()).f().a(a(R.string.recent_wallpaper));
            }
        });

        latestAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Latest, Popular and Categories buttons switch MainViewPagerHolder.viewPager
                // to pages 1, 3 and 2, the same indices the wall type toggle flags for refresh.
                // The null check skips the switch when no pager is set, and any other exception is
                // only printed.
                try {
                    if (MainViewPagerHolder.viewPager != null) {
                        MainViewPagerHolder.viewPager.setCurrentItem(1);
                        ((MainActivity) p()).f().a(a(R.string.latest));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        popularAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MainViewPagerHolder.viewPager != null) {
                        MainViewPagerHolder.viewPager.setCurrentItem(3);
                        ((MainActivity) p()).f().a(a(R.string.popular));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        categoryAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MainViewPagerHolder.viewPager != null) {
                        MainViewPagerHolder.viewPager.setCurrentItem(2);
                        ((MainActivity) p()).f().a(a(R.string.categories));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Category taps come through RecyclerTouchListener rather than an adapter callback, and
        // pass the "cat" key handled by the section listener above.
        categoryRecycler.a(new RecyclerTouchListener(p(), new RecyclerTouchListener.OnItemClickCallback() {
            @Override
            public void onItemClick(View childView, int position) {
                helper.openSection(position, "cat");
            }
        }));

        featuredPager = rootView.findViewById(R.id.infinitViewPager);
        featuredPager.g();
        featuredPager.f();

        // Sizes are applied before the first load so the pager and indicators already match the
        // wall type settled above.
        updateLayoutSizes();

        loadHomeData();
        c(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Closes the database opened in onCreateView before the view goes away.
        favorites.close();
        super.onDestroyView();
    }

    /**
     * Sizes the featured pager and the three section indicators from the stored wall type. Pager
     * height is 0.55 of helper.getScreenWidth() for portrait and for any unmatched type, 0.30 for
     * landscape, and helper.getScreenHeight() minus 200 for square; a width of 1080 gives 594 or
     * 324, and a height of 1920 gives 1720. Indicators are 90 wide and 230, 120 or 160 dp tall,
     * converted with the display metrics.
     */
    private void updateLayoutSizes() {

        Resources r = s();
        int paddingDp = 50;

        LinearLayout.LayoutParams adParam;
        RelativeLayout.LayoutParams layoutParams;

        if (prefs.getWallType().equals(a(R.string.portrait))) {
            double width = helper.getScreenWidth();
            adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.55));
            layoutParams = new RelativeLayout.LayoutParams(90, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, r.getDisplayMetrics()));
        } else if (prefs.getWallType().equals(a(R.string.landscape))) {
            double width = helper.getScreenWidth();
            adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.30));
            layoutParams = new RelativeLayout.LayoutParams(90, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, r.getDisplayMetrics()));
        } else if (prefs.getWallType().equals(a(R.string.square))) {
            int height = helper.getScreenHeight();
            adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height - 200);
            layoutParams = new RelativeLayout.LayoutParams(90, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, r.getDisplayMetrics()));
        } else {
            double width = helper.getScreenWidth();
            adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.55));
            layoutParams = new RelativeLayout.LayoutParams(90, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, r.getDisplayMetrics()));
        }
        // The same 50 goes above and below the pager.
        adParam.setMargins(0, paddingDp, 0, paddingDp);
        featuredPager.setLayoutParams(adParam);
        // One params object is shared by all three indicators, each pinned to its parent's right
        // and end edges.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        popularIndicator.setLayoutParams(layoutParams);
        latestIndicator.setLayoutParams(layoutParams);
        recentIndicator.setLayoutParams(layoutParams);
    }

    private void loadHomeData() {
        if (helper.isOnline()) {
            new HomeLoadTask(p(), new HomeLoadListener() {
                @Override
                public void onLoadStart() {
                    // Everything is cleared before the request, including the shared
                    // Constants.tags, so a reload after a type change never mixes items of two
                    // types.
                    Constants.tags.clear();
                    featuredList.clear();
                    recentList.clear();
                    latestList.clear();
                    popularList.clear();
                    categoryList.clear();
                    // No featured adapter exists yet on the first load, so only later reloads call
                    // c() on it.
                    if (featuredAdapter != null) {
                        featuredAdapter.c();
                    }
                    mainContainer.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFinished(String result, ArrayList<Wallpaper> featured, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> popular, ArrayList<Category> category, ArrayList<Tag> tag) {
                    // Results are dropped when p() returns null, so nothing is added after that
                    // point.
                    if (p() != null) {
                        featuredList.addAll(featured);
                        latestList.addAll(latest);
                        popularList.addAll(popular);
                        categoryList.addAll(category);

                        try {
                            // Recent items come from the local database, not from the response. A
                            // failure is only printed and leaves recentList empty, which hides
                            // that row.
                            recentList.addAll(favorites.getWallpapers(prefs.getWallType(), "", "10"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Constants.tags.addAll(tag);
                        // Adapters are rebuilt only after every list is filled, so each row sees
                        // complete data.
                        setupAdapters();
                    }
                }
            }, helper.buildUrl("get_home", 0, "", prefs.getWallType(), "", "", "", "", "", "", "", "", "", "")).execute();
        } else {
            // Offline, each list is replaced by a new one from FavoriteDatabase; popular reuses
            // the "latest" section with "views" as its second argument, and the stored wall type
            // goes into every query except the category one.
            recentList = favorites.getWallpapers(prefs.getWallType(), "", "10");
            featuredList = favorites.getSectionWallpapers("featured", "", prefs.getWallType(), "");
            latestList = favorites.getSectionWallpapers("latest", "", prefs.getWallType(), "");
            popularList = favorites.getSectionWallpapers("latest", "views", prefs.getWallType(), "");
            categoryList = favorites.getCategories();
            setupAdapters();
        }
    }

    /**
     * Builds new adapters for the three wallpaper rows and the category row on every call, each
     * wrapped in a fade-in animation, then reuses or creates the featured pager adapter and
     * schedules the toggle hint.
     */
    private void setupAdapters() {
        recentAdapter = new WallpaperAdapter(p(), prefs.getWallType(), recentList, new WallpaperClickListener() {
            @Override
            public void onWallpaperClick(int position) {
                helper.openSection(position, "recent");
            }
        });

        AnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(recentAdapter);
        // Items fade in only the first time they appear, not again when scrolled back into view;
        // the same 500 ms fade with a 0.9 overshoot is used for all four rows.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.9f));

        recentRecycler.setAdapter(alphaAdapter);

        latestAdapter = new WallpaperAdapter(p(), prefs.getWallType(), latestList, new WallpaperClickListener() {
            @Override
            public void onWallpaperClick(int position) {
                helper.openSection(position, "latest");
            }
        });

        AnimationAdapter alphaAdapter1 = new AlphaInAnimationAdapter(latestAdapter);
        alphaAdapter1.setFirstOnly(true);
        alphaAdapter1.setDuration(500);
        alphaAdapter1.setInterpolator(new OvershootInterpolator(.9f));

        latestRecycler.setAdapter(alphaAdapter1);

        popularAdapter = new WallpaperAdapter(p(), prefs.getWallType(), popularList, new WallpaperClickListener() {
            @Override
            public void onWallpaperClick(int position) {
                helper.openSection(position, "popular");
            }
        });

        AnimationAdapter alphaAdapter2 = new AlphaInAnimationAdapter(popularAdapter);
        alphaAdapter2.setFirstOnly(true);
        alphaAdapter2.setDuration(500);
        alphaAdapter2.setInterpolator(new OvershootInterpolator(.9f));
        popularRecycler.setAdapter(alphaAdapter2);

        categoryAdapter = new CategoryAdapter(p(), categoryList);

        AnimationAdapter alphaAdapter3 = new AlphaInAnimationAdapter(categoryAdapter);
        alphaAdapter3.setFirstOnly(true);
        alphaAdapter3.setDuration(500);
        alphaAdapter3.setInterpolator(new OvershootInterpolator(.9f));

        categoryRecycler.setAdapter(alphaAdapter3);

        // The featured adapter is created once and set on the pager; on later calls it is kept,
        // c() is called on it and the pager returns to page 0.
        if (featuredAdapter == null) {
            featuredAdapter = new HomePagerAdapter();
            featuredAdapter.d();
            featuredPager.setAdapter(featuredAdapter);
        } else {
            featuredAdapter.c();
            featuredPager.setCurrentItem(0);
        }

        // Runs on both load paths, replacing the progress bar with the content.
        updateSectionVisibility();

        // The hint is posted 2000 ms later, so the runnable first checks p() and stops when it
        // returns null.
        if (!singleWallType) {
            // Hint on the wall type button, shown once per wall type
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (p() == null) {
                        return;
                    }
                    ShowcaseView.Builder sh;
                    String msg = "";

                    // Each type's hint names the type the toggle would pick next, in the same
                    // order as the button's cycle, and uses its own singleShot id: 111, 222 or
                    // 333. A wall type outside the three builds no hint.
                    switch (prefs.getWallType()) {
                        case "Portrait":
                            if (Constants.landscapeEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_landscape);
                            } else if (Constants.squareEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_square);
                            }
                            sh = new ShowcaseView.Builder(p()).withMaterialShowcase().setStyle(R.style.CustomShowcaseTheme).setTarget(new ViewTarget(wallTypeFab)).setContentTitle(a(R.string.toggle_wall_type)).setContentText(msg).hideOnTouchOutside();
                            showcaseView = sh.singleShot(111L).build();
                            // The hint has no button and closes on a touch outside, with its text
                            // forced above the target.
                            showcaseView.hideButton();
                            showcaseView.forceTextPosition(ShowcaseView.ABOVE_SHOWCASE);
                            break;
                        case "Landscape":
                            if (Constants.squareEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_square);
                            } else if (Constants.portraitEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_portrait);
                            }
                            sh = new ShowcaseView.Builder(p()).withMaterialShowcase().setStyle(R.style.CustomShowcaseTheme).setTarget(new ViewTarget(wallTypeFab)).setContentTitle(a(R.string.toggle_wall_type)).setContentText(msg).hideOnTouchOutside();
                            showcaseView = sh.singleShot(222L).build();
                            showcaseView.hideButton();
                            showcaseView.forceTextPosition(ShowcaseView.ABOVE_SHOWCASE);
                            break;
                        case "Square":
                            if (Constants.portraitEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_portrait);
                            } else if (Constants.landscapeEnabled) {
                                msg = HomeFragment.this.a(R.string.click_chage_landscape);
                            }
                            sh = new ShowcaseView.Builder(p()).withMaterialShowcase().setStyle(R.style.CustomShowcaseTheme).setTarget(new ViewTarget(wallTypeFab)).setContentTitle(a(R.string.toggle_wall_type)).setContentText(msg).hideOnTouchOutside();
                            showcaseView = sh.singleShot(333L).build();
                            showcaseView.hideButton();
                            showcaseView.forceTextPosition(ShowcaseView.ABOVE_SHOWCASE);
                            break;
                    }
                }
            }, 2000);
        }
    }

    /**
     * Hides the current hint if one is showing; exceptions are only printed so callers continue.
     */
    private void dismissShowcase() {
        try {
            if (showcaseView != null) {
                if (showcaseView.isShowing()) {
                    showcaseView.hide();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateWallTypeIcon() {
        // Types other than the three, such as the empty type, leave the current icon unchanged.
        switch (prefs.getWallType()) {
            case "Portrait":
                wallTypeFab.setImageDrawable(s().getDrawable(R.drawable.portrait));
                break;
            case "Landscape":
                wallTypeFab.setImageDrawable(s().getDrawable(R.drawable.landscape));
                break;
            case "Square":
                wallTypeFab.setImageDrawable(s().getDrawable(R.drawable.square));
                break;
        }
    }

    /**
     * Shows the content and hides the spinner, then hides each section with nothing to show. The
     * recent row needs at least 2 items, so a single recent favorite still hides it; the other
     * sections hide only when empty.
     */
    private void updateSectionVisibility() {
        mainContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (recentList.size() < 2) {
            recentContainer.setVisibility(View.GONE);
        } else {
            recentContainer.setVisibility(View.VISIBLE);
        }
        if (latestList.size() == 0) {
            latestContainer.setVisibility(View.GONE);
        } else {
            latestContainer.setVisibility(View.VISIBLE);
        }
        if (popularList.size() == 0) {
            popularContainer.setVisibility(View.GONE);
        } else {
            popularContainer.setVisibility(View.VISIBLE);
        }
        if (categoryList.size() == 0) {
            categoryContainer.setVisibility(View.GONE);
        } else {
            categoryContainer.setVisibility(View.VISIBLE);
        }
        if (featuredList.size() == 0) {
            featuredPager.setVisibility(View.GONE);
        } else {
            featuredPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager adapter for the featured section. Its methods read the fragment's featuredList field
     * by position, so that list's size, returned by b(), bounds every position used.
     */
    private class HomePagerAdapter extends com.tiagosantos.enchantedviewpager.a_2 {

        private LayoutInflater inflater;

        private HomePagerAdapter() {
            super(featuredList);
            // The fragment's inflater is used for every page.
            inflater = HomeFragment.this.B();
        }

        @Override
        public int a(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object a(ViewGroup container, int position) {

            // Inflated without attaching; the page is added to the container explicitly before
            // returning.
            View view = inflater.inflate(R.layout.layout_viewpager_home, container, false);

            RoundedImageView imageView = view.findViewById(R.id.iv_vp_home);
            TextView cat_text = view.findViewById(R.id.tv_pager_cat);
            RelativeLayout rl = view.findViewById(R.id.rl);

            LikeButton likeButton = view.findViewById(R.id.button_pager_fav);
            // Each page's like state starts from the favorites database, keyed by the wallpaper
            // id.
            likeButton.setLiked(favorites.isFavorite(featuredList.get(position).getId()));
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void a(LikeButton likeButton) {
                    // Liking stores the whole wallpaper, while unliking removes it by id; both
                    // show a message on this page's layout.
                    favorites.addFavorite(featuredList.get(position));
                    helper.showMessage(rl, HomeFragment.this.p().getString(R.string.added_to_fav));
                }

                @Override
                public void b(LikeButton likeButton) {
                    favorites.removeFavorite(featuredList.get(position).getId());
                    helper.showMessage(rl, HomeFragment.this.p().getString(R.string.removed_from_fav));
                }
            });

            // The title is shown over the image in the category text view.
            cat_text.setText(featuredList.get(position).getTitle());

            // The image URL comes from the thumb URL and the home string followed by the current
            // wall type; placeholder_wall shows until the image arrives.
            Picasso.get()
                    .load(helper.getImageUrl(featuredList.get(position).getThumbUrl(), HomeFragment.this.a(R.string.home).concat(prefs.getWallType())))
                    .placeholder(R.drawable.placeholder_wall)
                    .into(imageView);

            rl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the pager's current item rather than this page's position, so a tap
                    // opens whichever page is current.
                    helper.openSection(featuredPager.getCurrentItem(), "featured");
                }
            });
            // The tag joins a fixed prefix with the position; position 2 gives
            // "ENCHANTED_VIEWPAGER_POSITION2".
            view.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);
            container.addView(view);
            return view;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            // Removes the page added in a(ViewGroup, int).
            container.removeView((View) object);
        }

        @Override
        public boolean a(View view, Object object) {
            // The page view itself is the key object returned above, so identity comparison
            // suffices.
            return view == object;
        }

        @Override
        public int b() {
            // Page count follows the fragment's featuredList field.
            return featuredList.size();
        }

    }
}
