/*
 * Holds a failed call's status; ApiHandler.finish passes its details, message and code, as a
 * string, to onFailure.
 */
package unnamed;

/** The status an API call failed with. */
public final class ApiError {
    public final int code;
    private final String message;
    public final Object details;

    public ApiError(int code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public String message() {
        return message;
    }
}
