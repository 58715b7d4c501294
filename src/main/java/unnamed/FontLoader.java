/*
 * Looks up content providers answering the emoji font intent and returns a FontProvider for the
 * first one belonging to a system app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

/** Finds the system app's emoji font provider; null when the device has none. */
public final class FontLoader {
    public static FontProvider load(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Providers from non-system apps are skipped, so null comes back when only those
            // exist.
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontProvider(new Provider(context, provider.authority));
            }
        }
        return null;
    }
}
