package unnamed;

/** How a login ended. */
public enum LoginOutcomeCode {
    SUCCESS,
    CANCEL,
    ERROR
}
