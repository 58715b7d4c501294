package unnamed;

/** A notification ready to post: its builder and its tag. */
public final class NotificationSpec {
    public final Object builder;
    public final Object tag;

    public NotificationSpec(Object builder, Object tag) {
        this.builder = builder;
        this.tag = tag;
    }
}
