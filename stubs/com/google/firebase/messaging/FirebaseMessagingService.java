// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging); holds only the members this project calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that receives messages; subclasses handle them in onMessageReceived. */
public class FirebaseMessagingService extends Service {
    /** Handles one message intent. */
    public void b(Intent intent) {
        onMessageReceived(intent);
    }

    public void onMessageReceived(Intent message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
