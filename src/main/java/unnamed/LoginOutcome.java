package unnamed;

/** The end of a login: its request, code, the login data on success, or the error message and code. */
public final class LoginOutcome {
    public final LoginRequestData request;
    public final LoginOutcomeCode code;
    public final Object data;
    public final String errorMessage;
    public final String errorCode;

    public LoginOutcome(LoginRequestData request, LoginOutcomeCode code, Object data, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.data = data;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
