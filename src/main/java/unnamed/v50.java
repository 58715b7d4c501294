package unnamed;

// The camera is opening or closing.
public final class v50 extends f50 {
}
