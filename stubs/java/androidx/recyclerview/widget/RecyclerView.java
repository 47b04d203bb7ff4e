// Stand-in for the support library's RecyclerView: a scrolling LinearLayout with a view an item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class RecyclerView extends FrameLayout {

    public abstract static class Adapter {

        public abstract View getView(ViewGroup parent, int position);

        public abstract int getItemCount();
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    private OnItemTouchListener touchListener;
    private FrameLayout scroller;
    private LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the library uses this hint to skip relayout when adapter contents change.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        scroller = layout.orientation == LinearLayout.HORIZONTAL ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        items = new LinearLayout(getContext());
        items.setOrientation(layout.orientation);
        scroller.addView(items);
        addView(scroller);
    }

    /**
     * Builds a view for every item at once with no recycling, unlike the library, which binds only
     * on-screen rows; this also needs setLayoutManager first, while the library takes either
     * order.
     */
    public void setAdapter(Adapter adapter) {
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.addView(adapter.getView(items, i));
        }
    }

    public void a(OnItemTouchListener listener) {
        touchListener = listener;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            float left = child.getLeft() - scroller.getScrollX(), top = child.getTop() - scroller.getScrollY();
            if (x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return items.indexOfChild(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchListener != null && touchListener.onInterceptTouchEvent(this, event);
    }
}
