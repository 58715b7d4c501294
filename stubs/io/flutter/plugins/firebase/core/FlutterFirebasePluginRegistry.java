// Stand-in for io.flutter.plugins.firebase.core (firebase_core Flutter plugin); holds only the members this project calls.
package io.flutter.plugins.firebase.core;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import unnamed.TaskUtils;
import unnamed.TaskCompletionHelper;
import unnamed.TaskFuture;

public class FlutterFirebasePluginRegistry {
    /** Reinitialize hooks of the registered plugins. */
    public static final ArrayList<Callable<TaskFuture>> plugins = new ArrayList<>();

    /** Completes once every registered plugin's hook has completed. */
    public static TaskFuture didReinitializeFirebaseCore() {
        TaskCompletionHelper done = new TaskCompletionHelper();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            try {
                for (Callable<TaskFuture> plugin : plugins) {
                    TaskUtils.await(plugin.call());
                }
                done.setResult(null);
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.task;
    }
}
