/*
 * Shows the categories from an API list load and opens a category's wallpapers when a row is
 * tapped. The touch listener turns a tap into a row position and reads the categories field,
 * replaced on every load, for the category's id and name. A Bundle with the id under "cid" is
 * built for the new fragment, and the name goes into the transaction calls and the activity call
 * that follow.
 */
package com.dorvaza.fragments;

import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.FragmentTransaction;
import com.dorvaza.adapter.CategoryAdapter;
import com.dorvaza.hdwallpaper.MainActivity;
import com.dorvaza.items.*;
import com.dorvaza.utils.RecyclerTouchListener;
import imdrawing.korean.idols.wallpaper.R;
import java.util.ArrayList;

public class CategoryFragment extends RefreshableFragment {

    /**
     * Starts empty, so nothing can be looked up before the first load; afterwards it is the very
     * list the adapter was built from, so tap positions index it directly.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recycler.a(new RecyclerTouchListener(p(), new RecyclerTouchListener.OnItemClickCallback() {
            @Override
            public void onItemClick(View childView, int position) {
                String name = categories.get(position).getName();
                CategoryWallpapersFragment fragment = new CategoryWallpapersFragment();
                Bundle args = new Bundle();
                args.putString("cid", categories.get(position).getId());
                fragment.g(args);
                FragmentTransaction transaction = w().t().a();
                transaction.b(w());
                transaction.a(R.id.frame_layout, fragment, name);
                transaction.a(name);
                transaction.b();
                ((MainActivity) p()).f().a(name);
            }
        }));
        return view;
    }

    @Override
    public void onLoadFinished(String result, ArrayList<Wallpaper> featured, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> popular, ArrayList<Category> category, ArrayList<Tag> tag) {
        // Assigned before the adapter is set so taps always index the list the rows came from;
        // only the categories of the result are used.
        categories = category;
        recycler.setAdapter(new CategoryAdapter(p(), category));
    }
}
