/*
 * Turns single taps on a RecyclerView into item clicks that carry the row under the finger and its
 * adapter position. It never consumes a touch, so scrolling and the rows' own clicks still work.
 */
package com.dorvaza.utils;

import android.content.Context;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickCallback {
        void onItemClick(View childView, int position);
    }

    private final OnItemClickCallback callback;
    private final GestureDetector detector;

    public RecyclerTouchListener(Context context, OnItemClickCallback callback) {
        this.callback = callback;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true marks a completed single tap, which is what onInterceptTouchEvent
                // tests for.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector sees every event, but only the up event ending a tap returns true; a tap
        // outside any row finds no child and is dropped.
        if (detector.onTouchEvent(event) && child != null) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }
}
