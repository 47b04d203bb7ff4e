// Stand-in for the support library's ViewPager: one page at a time; a fling turns it.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.*;
import android.view.*;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private final SparseArray<Object> pages = new SparseArray<>();
    private final GestureDetector flings;
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                setCurrentItem(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        setCurrentItem(current);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null) {
            current = item;
        }
        // Out-of-range items are ignored here, whereas the library clamps them to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.b()) {
            return;
        }
        current = item;
        Object page = pages.get(item);
        if (page == null) {
            page = adapter.a(this, item);
            pages.put(item, page);
        }
        for (int i = 0; i < getChildCount(); i++) {
            onViewAdded(getChildAt(i));
        }
        // Only the new page gets a true hint and no page is set back to false, unlike the library,
        // which clears the previous primary item.
        if (page instanceof android.app.Fragment) {
            ((android.app.Fragment) page).setUserVisibleHint(true);
        }
    }

    @Override
    public void onViewAdded(View child) {
        Object page = pages.get(current);
        child.setVisibility(page != null && adapter.a(child, page) ? VISIBLE : GONE);
    }

    void dataChanged() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (adapter.a(pages.valueAt(i)) == PagerAdapter.POSITION_NONE) {
                adapter.a(this, pages.keyAt(i), pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        setCurrentItem(Math.min(current, adapter.b() - 1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (flings.onTouchEvent(event)) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}
