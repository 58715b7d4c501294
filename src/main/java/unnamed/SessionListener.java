package unnamed;

/** Camera session callback type; it declares no members of its own. */
public interface SessionListener {
}
