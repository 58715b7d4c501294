// Stand-in for share_plus's SharePlusPendingIntent (dev.fluttercommunity.plus.share); holds only the members this project calls.
// Receives the chooser's callback and keeps the app the user picked.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SharePlusPendingIntent extends BroadcastReceiver {
    public static String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        result = chosen != null ? chosen.flattenToString() : "dev.fluttercommunity.plus/share/unavailable";
    }
}
