// Stand-in for the support library's Fragment: the framework's, under the names the app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Extends the framework's Fragment, whereas the library's Fragment is a separate class that does
 * not.
 */
public class Fragment extends android.app.Fragment {

    public Activity p() {
        return getActivity();
    }

    public Resources s() {
        return getResources();
    }

    public Fragment w() {
        return (Fragment) getParentFragment();
    }

    public FragmentManager t() {
        return new FragmentManager(getFragmentManager());
    }

    public LayoutInflater B() {
        return getActivity().getLayoutInflater();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void c(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void g(Bundle args) {
        setArguments(args);
    }
}
