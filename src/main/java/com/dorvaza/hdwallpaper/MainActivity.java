/*
 * Uses a code-built FrameLayout with the frame_layout id as the whole screen and adds the tab
 * holder only on first creation, since after a recreation the restored fragment is already
 * present.
 */
package com.dorvaza.hdwallpaper;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dorvaza.fragments.MainViewPagerHolder;
import imdrawing.korean.idols.wallpaper.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.frame_layout);
        setContentView(frame);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_layout, new MainViewPagerHolder()).commit();
        }
    }
}
