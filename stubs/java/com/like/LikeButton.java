// Stand-in for the like button library: a star that a click toggles; liked is the view's selected state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * An ImageButton with framework star icons and no animation; the library's LikeButton is a
 * FrameLayout that animates its icon.
 */
public class LikeButton extends ImageButton implements View.OnClickListener {

    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        setSelected(liked);
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!isSelected());
        if (listener != null) {
            if (isSelected()) {
                listener.a(this);
            } else {
                listener.b(this);
            }
        }
    }
}
