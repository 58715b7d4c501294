package unnamed;

// A method call from the host channel; arguments carries the call's argument.
public class CallRequest {
    public final Object arguments;

    public CallRequest(Object arguments) {
        this.arguments = arguments;
    }
}
