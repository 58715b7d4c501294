package unnamed;

/** A controller's playlist (launcher) and the player context it runs in. */
public final class Config {
    public final ContentLauncher launcher;
    public final PlayerContext context;

    public Config(ContentLauncher launcher, PlayerContext context) {
        this.launcher = launcher;
        this.context = context;
    }
}
