package unnamed;

// Log tag of the network-request constraint controller.
public final class ey4 {
    public static final String a = NetworkConstants.TAG;
}
