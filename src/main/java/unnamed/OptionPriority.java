package unnamed;

/** The priority a request option is set or cleared at. */
public enum OptionPriority {
    DEFAULT
}
