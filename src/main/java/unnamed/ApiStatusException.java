package unnamed;

/** An API call that failed with a status: code, message and details. */
public final class ApiStatusException extends ApiException {
    public final ApiError error;

    public ApiStatusException(ApiError error) {
        super(error.message());
        this.error = error;
    }
}
