/*
 * Builds a delete request from a token and sends it through the client's ContentLauncher,
 * returning the task of that send.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

/** Given the installation token, sends the authorized token-delete request. */
public final class TaskListener implements SuccessContinuation {
    public final TaskExceptions client;

    /**
     * The executor and kind arguments are not kept.
     */
    public TaskListener(TaskExceptions client, Executor executor, byte kind) {
        this.client = client;
    }

    @Override
    public TaskFuture then(Object token) {
        Bundle request = new Bundle();
        request.putString("delete", "1");
        // The token must be a String; any other type throws ClassCastException here.
        request.putString("Goog-Firebase-Installations-Auth", (String) token);
        ContentLauncher launcher = client.launcher;
        // The target id comes from the launcher's owner record.
        return launcher.send(Version.idOf((AppRecord) launcher.owner), request, true);
    }
}
