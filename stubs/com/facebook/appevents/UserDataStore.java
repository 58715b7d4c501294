// Stand-in for the Facebook SDK's com.facebook.appevents.UserDataStore; holds only the members this project calls.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.Map;
import java.util.Collections;
import java.util.HashMap;

public final class UserDataStore {
    public static final Map<String, String> userData = Collections.synchronizedMap(new HashMap<>());

    // Stores the user data fields of the bundle.
    public static void a(Bundle data) {
        for (String key : data.keySet()) {
            userData.put(key, data.getString(key));
        }
    }
}
