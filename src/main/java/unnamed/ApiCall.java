package unnamed;

/** One API request an ApiHandler executes. */
public class ApiCall {
}
