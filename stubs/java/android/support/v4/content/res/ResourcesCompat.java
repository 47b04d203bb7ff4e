// Stand-in for the support library's ResourcesCompat, which the showcase view calls.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        // Calls the API 21 overload directly, where the library falls back to getDrawable(id) on
        // older versions.
        return resources.getDrawable(id, theme);
    }
}
