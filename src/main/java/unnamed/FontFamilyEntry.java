package unnamed;

/** A font family parsed from resources. */
public interface FontFamilyEntry {
}
