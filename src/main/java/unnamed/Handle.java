package unnamed;

/** A handle to a referenced object. */
public class Handle {
}
