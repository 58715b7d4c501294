package unnamed;

/** One invocation record with the batch settings it is reported under. */
public final class InvocationReport {
    public final MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMs;
    public final int maxInvocationsInBatch;

    public InvocationReport(MethodInvocation invocation, int version, int batchPeriodMs, int maxInvocationsInBatch) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMs = batchPeriodMs;
        this.maxInvocationsInBatch = maxInvocationsInBatch;
    }
}
