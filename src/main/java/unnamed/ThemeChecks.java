package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import com.bponi.link.R;

public final class ThemeChecks {
    private static final int[] THEME_ATTRS = {R.attr.ratingBarStyle};

    // Logs an error when the context's theme does not set the attributes the widget styles itself
    // with; the view still works with the platform defaults.
    public static void checkTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " needs a theme that sets ratingBarStyle.");
            }
        } finally {
            a.recycle();
        }
    }
}
