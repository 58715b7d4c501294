package unnamed;

// Receiver handed with a list to the zt2 registry.
public interface gq0 {
}
