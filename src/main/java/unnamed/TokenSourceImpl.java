package unnamed;

import java.io.IOException;

/** The installation token source; fails while no token has been issued. */
public final class TokenSourceImpl implements TokenSource {
    public volatile String token;

    public TaskFuture getToken() {
        TaskFuture task = new TaskFuture();
        if (token == null) {
            task.setException(new IOException("No installation token"));
        } else {
            task.setResult(token);
        }
        return task;
    }
}
