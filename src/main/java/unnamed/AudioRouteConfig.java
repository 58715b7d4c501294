package unnamed;

/** The audio settings a call asked for: focus, an audio mode (0 for none) and the speakerphone. */
public final class AudioRouteConfig {
    public final boolean focusRequested;
    public final int requestedMode;
    public final boolean speakerphoneRequested;

    public AudioRouteConfig(boolean focusRequested, int requestedMode, boolean speakerphoneRequested) {
        this.focusRequested = focusRequested;
        this.requestedMode = requestedMode;
        this.speakerphoneRequested = speakerphoneRequested;
    }
}
