package unnamed;

/** A login in progress: its pending request, and its outcome once complete. */
public final class LoginFlow {
    public LoginRequestData pendingRequest;
    public LoginOutcome outcome;

    public LoginFlow(LoginRequestData pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public void complete(LoginOutcome outcome) {
        this.outcome = outcome;
        pendingRequest = null;
    }
}
