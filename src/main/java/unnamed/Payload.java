package unnamed;

/** Data delivered to a handler. */
public class Payload {
}
