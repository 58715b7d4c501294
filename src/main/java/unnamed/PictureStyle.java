package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/** The big-picture notification style: the picture, and the large icon shown when expanded once set. */
public final class PictureStyle {
    public IconCompat picture;
    public IconCompat bigLargeIcon;
    public boolean largeIconSet;
}
