package unnamed;

/** What a font load delivers; also the listener type GestureExclusionHost keeps globally. */
public interface LoadResult {
}
