package unnamed;

/** Builds a call for ApiClientBase.submit: its required features, method key and body. */
public final class TaskApiCallBuilder {
    public ApiFeature[] features;
    public int methodKey;
    public boolean autoResolve = true;
    public Object call;

    public static TaskApiCallBuilder create() {
        return new TaskApiCallBuilder();
    }

    public final TaskCall build() {
        return new TaskCall(features, methodKey, autoResolve, call);
    }

    /** A built call; completion completes its task once the service answers. */
    public static final class TaskCall {
        public final ApiFeature[] features;
        public final int methodKey;
        public final boolean autoResolve;
        public final Object call;
        public final TaskCompletionHelper completion = new TaskCompletionHelper();

        TaskCall(ApiFeature[] features, int methodKey, boolean autoResolve, Object call) {
            this.features = features;
            this.methodKey = methodKey;
            this.autoResolve = autoResolve;
            this.call = call;
        }
    }
}
