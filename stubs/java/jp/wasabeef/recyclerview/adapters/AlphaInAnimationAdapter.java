// Stand-in for the recycler animations library's alpha-in adapter.
package jp.wasabeef.recyclerview.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void animateIn(View view) {
        // The fade always starts at alpha 0 here, while the library's adapter also takes a chosen
        // starting alpha.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
    }
}
