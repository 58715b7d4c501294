package unnamed;

/** The last audio focus change and audio route state an audio Dispatcher's bridges reported. */
public final class AudioFocusState {
    public final byte tag;
    public int focusChange;
    public int routeState;

    public AudioFocusState(byte tag) {
        this.tag = tag;
    }
}
