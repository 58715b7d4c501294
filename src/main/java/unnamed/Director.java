package unnamed;

/** Chooses which item of a playlist is selected. */
public interface Director {
    MediaItem choose(ListWrapper items, MediaItem current);
}
