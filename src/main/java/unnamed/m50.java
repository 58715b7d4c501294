package unnamed;

// The camera is open.
public final class m50 extends f50 {
}
