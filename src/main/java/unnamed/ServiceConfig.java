package unnamed;

/** The configuration a context-scoped service is built with. */
public class ServiceConfig {
}
