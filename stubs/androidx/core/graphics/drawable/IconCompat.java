// Stand-in for androidx.core.graphics.drawable.IconCompat (AndroidX Core); holds only the members this project calls.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** An icon made from a bitmap. */
public final class IconCompat {
    public final Bitmap bitmap;

    private IconCompat(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Makes an icon from the bitmap. */
    public static IconCompat e(Bitmap bitmap) {
        return new IconCompat(bitmap);
    }

    public Icon toIcon() {
        return Icon.createWithBitmap(bitmap);
    }
}
