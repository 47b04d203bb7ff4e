// Stand-in for the enchanted view pager: wraps round for a carousel; g() scale and f() no fade have no swipe here.
package com.tiagosantos.enchantedviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager {

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void g() {
    }

    public void f() {
    }

    @Override
    public void setCurrentItem(int item) {
        int count = getAdapter().b();
        super.setCurrentItem(count > 0 && ((a_2) getAdapter()).carousel ? Math.floorMod(item, count) : item);
    }
}
