package unnamed;

import android.content.Intent;

/** Sends broadcasts within the app. */
public interface BroadcastSender {
    void sendBroadcast(Intent intent);
}
