package unnamed;

// Receiver handed with a list to the ListRegistry.
public interface ListReceiver {
}
