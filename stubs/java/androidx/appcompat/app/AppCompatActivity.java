// Stand-in for the support library's AppCompatActivity: f() is the action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar f() {
        return new ActionBar(getActionBar());
    }
}
