package unnamed;

/** The owner a ViewSource serves; it declares no members of its own. */
public interface Host {
}
