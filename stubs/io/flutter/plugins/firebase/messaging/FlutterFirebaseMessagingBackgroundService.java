// Stand-in for io.flutter.plugins.firebase.messaging (firebase_messaging Flutter plugin); holds only the members this project calls.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.LinkedBlockingDeque;

public class FlutterFirebaseMessagingBackgroundService {
    /** Intents waiting for background processing; high-priority ones go first. */
    public static final LinkedBlockingDeque<Intent> queue = new LinkedBlockingDeque<>();

    /** Queues the message intent for background processing. */
    public static void d(Context context, Intent intent, boolean highPriority) {
        if (highPriority) {
            queue.addFirst(intent);
        } else {
            queue.addLast(intent);
        }
    }
}
