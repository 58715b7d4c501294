package unnamed;

/** A client of the optional-module API. */
public interface ModuleClient {
}
