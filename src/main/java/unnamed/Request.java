package unnamed;

/** A request a Manager's delegate handles. */
public class Request {
}
