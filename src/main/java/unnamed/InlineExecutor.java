package unnamed;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor((byte) 0);

    public InlineExecutor(byte kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
