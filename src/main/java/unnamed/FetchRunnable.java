package unnamed;

/** Runs an image download and completes the task with the bitmap or the error. */
public final class FetchRunnable implements Runnable {
    public final ImageFetch fetch;
    public final TaskCompletionHelper completion;
    public final byte tag;

    public FetchRunnable(ImageFetch fetch, TaskCompletionHelper completion, byte tag) {
        this.fetch = fetch;
        this.completion = completion;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            completion.setResult(fetch.download());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
