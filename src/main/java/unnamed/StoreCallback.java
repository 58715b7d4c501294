package unnamed;

/** Work queued on a secure store: told the store's cipher once it is ready, or the error that kept it from being ready. */
public interface StoreCallback {
    void onMessage(Object message);

    void onError(Exception error);
}
