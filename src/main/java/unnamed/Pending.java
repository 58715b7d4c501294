package unnamed;

/** A request waiting for its reply; callback, when set, receives it. */
public final class Pending {
    public volatile ReplyListener callback;
}
