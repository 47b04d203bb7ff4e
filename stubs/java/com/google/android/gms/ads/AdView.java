// Plain stand-in for an ad banner: no ad service, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView here, whereas the real AdView is a ViewGroup.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }
}
