package unnamed;

/** An operation on the work manager; result completes when it is done. */
public final class TaskRecord {
    public final ResultFuture result = new ResultFuture();
}
