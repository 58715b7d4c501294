package unnamed;

/** What a loader does after a load error: 0 retry, 1 retry with the count reset, 2 stop, 3 stop and keep the error as fatal. */
public final class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
