package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Prepares the folder the NPU runtime loads its dispatch libraries from; replies go to the main thread. */
public final class NpuDispatcher {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final File dispatchDir;

    public NpuDispatcher(File dispatchDir) {
        this.dispatchDir = dispatchDir;
    }

    /** Copies each library path of the list into the folder and returns the folder's path. */
    public String prepareDispatchDir(ArrayList libraries) throws IOException, NpuUnavailableException {
        if (!dispatchDir.isDirectory() && !dispatchDir.mkdirs()) {
            throw new IOException("Cannot create " + dispatchDir);
        }
        for (Object path : libraries) {
            File library = new File((String) path);
            if (!library.isFile()) {
                throw new NpuUnavailableException("NPU: missing " + library.getName());
            }
            Files.copy(library.toPath(), new File(dispatchDir, library.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return dispatchDir.getAbsolutePath();
    }
}
