// Stand-in for the enchanted view pager's adapter: d() makes it a carousel.
package com.tiagosantos.enchantedviewpager;

import androidx.viewpager.widget.PagerAdapter;
import java.util.List;

public abstract class a_2 extends PagerAdapter {

    boolean carousel;

    public a_2(List<?> items) {
    }

    public void d() {
        carousel = true;
    }
}
