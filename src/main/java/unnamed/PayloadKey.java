package unnamed;

/** Identifies a payload. */
public class PayloadKey {
}
