package unnamed;

/** Outcome of analyzing a request (tag 28, the only one used): a failed analysis closes it. */
public final class ImageCallback {
    public final PendingRequest request;

    public ImageCallback(PendingRequest request, byte tag) {
        this.request = request;
    }

    public void onSuccess(Object value) {
    }

    public void onFailure(Throwable error) {
        request.close();
    }
}
