package unnamed;

import java.util.concurrent.Executor;

public final class py0 {
    private static final Executor DIRECT = Runnable::run;

    // Runs each task at once on the calling thread.
    public static Executor a() {
        return DIRECT;
    }
}
