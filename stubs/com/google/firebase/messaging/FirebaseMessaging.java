// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging); holds only the members this project calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import unnamed.AppRecord;
import unnamed.TaskExceptions;

public class FirebaseMessaging {
    public final AppRecord a;
    public final Context b;
    public final TaskExceptions d;
    /** Topic subscriptions, by topic: true when subscribed. */
    public final HashMap<String, Boolean> topics = new HashMap<>();

    public FirebaseMessaging(AppRecord app, Context context, TaskExceptions rpc) {
        this.a = app;
        this.b = context;
        this.d = rpc;
    }

    /** The token store. */
    public static Store e(Context context) {
        return new Store(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
    }

    /** The token subtype: empty for the default app, else the app's name. */
    public String f() {
        return "[DEFAULT]".equals(a.name) ? "" : a.name;
    }

    /** Records the topic as subscribed or not. */
    public void i(String topic, boolean subscribed) {
        synchronized (topics) {
            topics.put(topic, subscribed);
        }
    }

    public static final class Store {
        public final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Removes the stored token of the subtype for the sender. */
        public void b(String subtype, String senderId) {
            prefs.edit().remove(subtype + "|T|" + senderId + "|*").commit();
        }
    }
}
