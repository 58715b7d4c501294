// Stand-in for io.flutter.plugins.firebase.core (firebase_core Flutter plugin); holds only the members this project calls.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
