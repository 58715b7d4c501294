package unnamed;

/** The executor future callbacks run on: each task at once on the calling thread. */
public final class CallbackExecutor extends InlineExecutor {
    private static final CallbackExecutor INSTANCE = new CallbackExecutor();

    private CallbackExecutor() {
        super((byte) 0);
    }

    public static CallbackExecutor get() {
        return INSTANCE;
    }
}
