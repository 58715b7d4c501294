package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;

// Camera thread: its Handler (a), an Executor posting to it (e) and the same Executor as a lazy value (h).
public final class ud4 {
    private final Handler handler;
    public final Executor e;
    public final Lazy<Executor> h;

    public ud4(Handler handler) {
        this.handler = handler;
        this.e = handler::post;
        this.h = LazyKt.lazyOf(e);
    }

    public Handler a() {
        return handler;
    }
}
