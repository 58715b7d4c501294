/*
 * The setters only store values; build applies them to the builder. Call build after the setters,
 * or their values are lost.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

/** Composes a notification on a platform builder, with an optional large icon and picture style. */
public final class NotificationComposer {
    public final Notification.Builder builder;
    public Bitmap largeIcon;
    public PictureStyle style;

    public NotificationComposer(Notification.Builder builder) {
        this.builder = builder;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void setStyle(PictureStyle style) {
        this.style = style;
    }

    public Notification build() {
        // This always runs, so a null large icon clears any icon set earlier on the builder.
        builder.setLargeIcon(largeIcon);
        if (style != null) {
            Notification.BigPictureStyle picture = new Notification.BigPictureStyle();
            if (style.picture != null) {
                picture.bigPicture(style.picture.toIcon());
            }
            // largeIconSet separates "not set" from "set to null": a set null passes null to
            // bigLargeIcon, while an unset one leaves the expanded icon untouched.
            if (style.largeIconSet) {
                picture.bigLargeIcon(style.bigLargeIcon == null ? null : style.bigLargeIcon.toIcon());
            }
            builder.setStyle(picture);
        }
        return builder.build();
    }
}
