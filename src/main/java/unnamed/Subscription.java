package unnamed;

/** A Bus's current subscription: the listener it delivers to. */
public final class Subscription {
    public final Listener listener;

    public Subscription(Listener listener) {
        this.listener = listener;
    }
}
