package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The messaging service's installed version, and the sender id of an app. */
public final class Version {
    public final Context context;

    public Version(Context context) {
        this.context = context;
    }

    /** 0 when the service is not installed. */
    public int versionCode() {
        try {
            return (int) context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String idOf(AppRecord app) {
        return app.senderId;
    }
}
