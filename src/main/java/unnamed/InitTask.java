/*
 * When run, builds a description map for one app, with its name under "name" and its sender id
 * under "messagingSenderId". It passes the map to the completion helper as the task's result.
 */
package unnamed;

import java.util.HashMap;

/** Initializes one app for the core plugin and completes with its description. */
public final class InitTask implements Runnable {
    public final AppRecord app;
    public final TaskCompletionHelper completion;

    public InitTask(AppRecord app, TaskCompletionHelper completion, Initializer initializer) {
        this.app = app;
        this.completion = completion;
    }

    @Override
    public void run() {
        HashMap<String, Object> description = new HashMap<>();
        description.put("name", app.name);
        description.put("messagingSenderId", app.senderId);
        completion.setResult(description);
    }
}
