package unnamed;

/** The options a dependent service is built with. */
public class ServiceOptions {
}
