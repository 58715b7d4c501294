/*
 * Static helpers. One fetches a drawable through the shared DrawableManager. The other asks
 * UserManager whether the current user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.UserManager;

public abstract class ResourceUtils {

	public static Drawable getDrawable(Context context, int id) {
		return DrawableManager.get().getDrawable(context, id);
	}

	public static boolean isUserUnlocked(Context context) {
		return context.getSystemService(UserManager.class).isUserUnlocked();
	}

}
