package unnamed;

/** How urgently an event is sent to the backend. */
public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
