package unnamed;

/** The core plugin's state: whether the apps have been initialized once already. */
public final class Initializer {
    public volatile boolean initialized;
}
