// Stand-in for the recycler animations library's adapter: animates each item once; d(int) the duration.
package b.a.a.a;

import android.animation.TimeInterpolator;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.Adapter {

    private final RecyclerView.Adapter adapter;
    protected int duration = 300;
    protected TimeInterpolator interpolator;

    public a_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    protected abstract void animateIn(View view);

    public void a(boolean firstOnly) {
    }

    public void d(int duration) {
        this.duration = duration;
    }

    public void a(TimeInterpolator interpolator) {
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
