package unnamed;

/** LensFacing's companion object. */
public final class LensFacingCompanion {
}
