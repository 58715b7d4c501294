package unnamed;

public final class mn1 extends Failures {
}
