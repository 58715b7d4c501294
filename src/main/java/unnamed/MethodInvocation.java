/*
 * One class serves two roles: a decoded call uses method and arguments, and a telemetry record
 * uses the nine numeric and string fields. Both public constructors feed the private one, which
 * leaves the other role's fields at zero or null.
 */
package unnamed;

/**
 * One invocation record in two roles: a decoded method call (method, arguments) and the
 * telemetry record of a completed API call (the nine-argument constructor).
 */
public class MethodInvocation {
    public final String method;
    /**
     * Any decoded argument value, possibly null; its type depends on the call.
     */
    public final Object arguments;
    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long timeoutMillis;
    public final long startTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public MethodInvocation(String method, Object arguments) {
        // A decoded call gets zero or null in every telemetry field, so those fields carry nothing
        // for it.
        this(0, 0, 0, 0L, 0L, null, null, 0, 0, method, arguments);
    }

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long timeoutMillis,
            long startTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        // A telemetry record gets null method and arguments; PendingCall.fail reads method, so it
        // would pass null there for such a record.
        this(methodKey, resultStatusCode, connectionResultStatusCode, timeoutMillis, startTimeMillis, callingModuleId,
                callingEntryPoint, serviceId, latencyMillis, null, null);
    }

    /**
     * Being private, this constructor is reached only through the two public ones, which keeps
     * each instance in one role.
     */
    private MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long timeoutMillis,
            long startTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis,
            String method, Object arguments) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.timeoutMillis = timeoutMillis;
        this.startTimeMillis = startTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
        this.method = method;
        this.arguments = arguments;
    }
}
