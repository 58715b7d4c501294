package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;

// Camera thread: its Handler, an Executor posting to it (executor) and the same Executor as a lazy value (lazyExecutor).
public final class CameraThread {
    private final Handler handler;
    public final Executor executor;
    public final Lazy<Executor> lazyExecutor;

    public CameraThread(Handler handler) {
        this.handler = handler;
        this.executor = handler::post;
        this.lazyExecutor = LazyKt.lazyOf(executor);
    }

    public Handler getHandler() {
        return handler;
    }
}
