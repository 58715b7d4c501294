package unnamed;

/** A login request: the permissions asked for. */
public final class LoginRequestData {
    public final String permissions;

    public LoginRequestData(String permissions) {
        this.permissions = permissions;
    }
}
