package unnamed;

/** A topic request; first is the topic's name. */
public final class Topic {
    public final Object first;

    public Topic(Object first) {
        this.first = first;
    }
}
