/*
 * Base for the list tabs: when its view is created it reads the wall type preference, makes a
 * vertical RecyclerView and starts a HomeLoadTask with itself as listener; subclasses fill the
 * list in onLoadFinished.
 */
package com.dorvaza.fragments;

import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.dorvaza.asyncTask.HomeLoadTask;
import com.dorvaza.interfaces.HomeLoadListener;
import com.dorvaza.utils.*;

/** A list from the API for the wall type, "cid" and "search"; marked with needsRefresh, it reloads when next shown. */
public abstract class RefreshableFragment extends Fragment implements HomeLoadListener {

    /**
     * Set from outside; cleared before reloading so one visibility change triggers only one load.
     */
    public boolean needsRefresh;
    protected RecyclerView recycler;
    protected PrefManager prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new PrefManager(p());
        recycler = new RecyclerView(p(), null);
        recycler.setLayoutManager(new LinearLayoutManager(p(), LinearLayoutManager.VERTICAL, false));
        load();
        return recycler;
    }

    protected void load() {
        Bundle args = getArguments();
        // Missing "cid" or "search" fall back to an empty filter and page is always 0;
        // getArguments must be non-null here, so every instance needs a Bundle set before its view
        // is created.
        new HomeLoadTask(p(), this, new AppHelper(p(), null).buildUrl("get_list", 0, args.getString("cid", ""), prefs.getWallType(), args.getString("search", ""))).execute();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && needsRefresh) {
            needsRefresh = false;
            load();
        }
    }
}
