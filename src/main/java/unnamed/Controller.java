package unnamed;

/** Plays a session's items as its config says. */
public final class Controller {
    public final Config config;

    public Controller(Config config) {
        this.config = config;
    }
}
