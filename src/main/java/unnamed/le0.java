package unnamed;

public final class le0 extends CompletableResult {
}
