// Stand-in for io.flutter.plugins.firebase.messaging (firebase_messaging Flutter plugin); holds only the members this project calls.
package io.flutter.plugins.firebase.messaging;

import java.util.HashMap;

public class FlutterFirebaseMessagingReceiver {
    /** Messages received, by message id. */
    public static final HashMap<String, Object> a = new HashMap<>();
}
