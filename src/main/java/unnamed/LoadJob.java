package unnamed;

import java.io.IOException;

/** Work a loader runs on its thread; cancelLoad may be called from another thread while it runs. */
public interface LoadJob {
    void load() throws IOException;

    void cancelLoad();
}
