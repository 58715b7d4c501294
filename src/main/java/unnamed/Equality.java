package unnamed;

public final class Equality extends Objects2 {
}
