// Stand-in for the showcase view library: a hint over the activity, once per id; d() hides its button, a(1)
// puts it above the target, e() is showing, b() hides it.
package com.a.a.a;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.*;
import android.widget.*;

public class l extends LinearLayout implements View.OnTouchListener {

    private final a_2 builder;
    private final Button button;

    l(a_2 builder) {
        super(builder.activity, null, 0, builder.style);
        this.builder = builder;
        setOrientation(VERTICAL);
        TextView text = new TextView(getContext(), null, 0, builder.style);
        text.setText(builder.title + "\n" + builder.text);
        addView(text);
        button = new Button(getContext());
        button.setText(android.R.string.ok);
        addView(button);
        button.setOnTouchListener(this);
        setOnTouchListener(this);
    }

    public void d() {
        button.setVisibility(GONE);
    }

    public void a(int position) {
        if (position == 1) {
            int[] at = new int[2];
            builder.target.view.getLocationInWindow(at);
            setGravity(Gravity.BOTTOM);
            setPadding(0, 0, 0, getRootView().getHeight() - at[1]);
        }
    }

    public boolean e() {
        return getParent() != null;
    }

    public void b() {
        if (e()) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == button || builder.hideOnTouchOutside) {
            b();
        }
        return true;
    }

    public static class a_2 {

        final Activity activity;
        int style;
        com.a.a.a.a.b_2 target;
        CharSequence title, text;
        boolean hideOnTouchOutside;
        long shotId;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 b() {
            return this;
        }

        public a_2 a(int style) {
            this.style = style;
            return this;
        }

        public a_2 a(com.a.a.a.a.b_2 target) {
            this.target = target;
            return this;
        }

        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_2 b(CharSequence text) {
            this.text = text;
            return this;
        }

        public a_2 c() {
            hideOnTouchOutside = true;
            return this;
        }

        public a_2 a(long shotId) {
            this.shotId = shotId;
            return this;
        }

        public l a() {
            l hint = new l(this);
            SharedPreferences shots = activity.getSharedPreferences("showcase", 0);
            if (!shots.getBoolean("shot" + shotId, false)) {
                shots.edit().putBoolean("shot" + shotId, true).apply();
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(hint);
            }
            return hint;
        }
    }
}
