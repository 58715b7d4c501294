package unnamed;

import android.os.Bundle;

import java.io.IOException;

/** The messaging RPC client: the service's version, the installation token source and the request sender. */
public final class TaskExceptions {
    public final Version metadata;
    public final TokenSource tokenSource;
    public final ContentLauncher launcher;

    public TaskExceptions(Version metadata, TokenSource tokenSource, ContentLauncher launcher) {
        this.metadata = metadata;
        this.tokenSource = tokenSource;
        this.launcher = launcher;
    }

    /** Whether the messaging service is installed. */
    public boolean isAvailable() {
        return metadata.versionCode() > 0;
    }

    /** A missing reply, or one with an "error" entry, fails the request. */
    public static Bundle checkReply(Bundle reply) throws IOException {
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String error = reply.getString("error");
        if (error != null) {
            throw new IOException(error);
        }
        return reply;
    }
}
