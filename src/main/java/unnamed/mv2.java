package unnamed;

// Network-request constraint controller (its timeout runs as CoroutineTask case 16).
public interface mv2 {
}
