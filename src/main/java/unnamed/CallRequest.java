package unnamed;

// A method call from the host channel (MethodInvocation's call role); arguments carries the call's argument.
public class CallRequest extends MethodInvocation {
    public CallRequest(Object arguments) {
        super(null, arguments);
    }
}
