package unnamed;

/** A way of logging in, within its login flow; NativeLoginHandler is the one used. */
public abstract class LoginHandler {
    public final LoginFlow flow;

    public LoginHandler(LoginFlow flow) {
        this.flow = flow;
    }

    public LoginFlow loginFlow() {
        return flow;
    }
}
