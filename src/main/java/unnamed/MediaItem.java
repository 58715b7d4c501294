package unnamed;

/** One playable item. */
public final class MediaItem {
}
