// Stand-in for the recycler animations library's adapter: animates each item once.
package jp.wasabeef.recyclerview.adapters;

import android.animation.TimeInterpolator;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter extends RecyclerView.Adapter {

    private final RecyclerView.Adapter adapter;
    protected int duration = 300;
    protected TimeInterpolator interpolator;

    public AnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    protected abstract void animateIn(View view);

    /**
     * Ignored here, where each item animates once when it is built; the library animates on every
     * bind when this is false.
     */
    public void setFirstOnly(boolean firstOnly) {
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        View view = adapter.getView(parent, position);
        animateIn(view);
        return view;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
