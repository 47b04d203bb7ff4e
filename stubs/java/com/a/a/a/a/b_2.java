// Stand-in for the showcase view library's view target.
package com.a.a.a.a;

import android.view.View;

public class b_2 {

    public final View view;

    public b_2(View view) {
        this.view = view;
    }
}
