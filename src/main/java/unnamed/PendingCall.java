package unnamed;

/** A method call waiting for its answer: the call and the result to answer it through. */
public final class PendingCall {
    public final Object invocation;
    public final Object result;

    public PendingCall(MethodInvocation invocation, MethodResult result) {
        this.invocation = invocation;
        this.result = result;
    }

    public void fail(Throwable error) {
        ((MethodResult) result).error("Exception encountered", ((MethodInvocation) invocation).method, error.toString());
    }
}
