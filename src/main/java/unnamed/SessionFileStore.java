package unnamed;

import java.io.File;

/** Files of each session, kept in one folder per session id under the root. */
public final class SessionFileStore {
    public final File root;

    public SessionFileStore(File root) {
        this.root = root;
    }

    public File getSessionFile(String sessionId, String fileName) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
