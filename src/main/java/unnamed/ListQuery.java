package unnamed;

import java.util.List;

/** A list query whose answer, a list or an error, goes to its callback. */
public final class ListQuery {
    public final Callback callback;

    public ListQuery(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(List list);

        void onError(Throwable error);
    }
}
