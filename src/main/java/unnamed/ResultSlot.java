package unnamed;

public final class ResultSlot extends CompletableResult {
    public boolean hasResult() {
        return deferred.isCompleted();
    }

    // The completed value; a failure is rethrown.
    public Object take() {
        return deferred.getCompleted();
    }
}
