package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The activity a plugin starts activities and asks permissions from. */
public final class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
