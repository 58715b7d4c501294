package unnamed;

/** The header of a session. */
public class SessionHeader {
}
