package unnamed;

import java.io.File;

public final class FileNames {
    // The path split into its directory and its name.
    public static File split(String path) {
        return new File(path);
    }
}
