package unnamed;

/** Told on its handler's thread once an audio track has been released. */
public interface Releaser {
    void onReleased();
}
