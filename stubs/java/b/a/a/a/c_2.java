// Stand-in for the recycler animations library's alpha-in adapter.
package b.a.a.a;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends a_2 {

    public c_2(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void animateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
    }
}
