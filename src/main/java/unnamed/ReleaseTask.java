package unnamed;

/** Posted release notice; kind picks what target is. 12: a Releaser, 14: a loader's ReleaseCallback. */
public final class ReleaseTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ReleaseTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((Releaser) target).onReleased();
                return;
            case 14:
                ((ReleaseCallback) target).onLoaderReleased();
                return;
        }
    }
}
