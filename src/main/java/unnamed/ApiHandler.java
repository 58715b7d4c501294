package unnamed;

import android.os.Bundle;

/** Runs an API call, then reports it: finish with the result bundle, or with the failure. */
public interface ApiHandler {
    void execute(ApiCall call, Bundle args) throws ApiException;

    void onSuccess(ApiCall call, Bundle result);

    void onFailure(ApiCall call, Object details, String message, String code);

    default void finish(ApiCall call, Bundle result, ApiException error) {
        if (error == null) {
            onSuccess(call, result);
        } else if (error instanceof ApiStatusException) {
            ApiError status = ((ApiStatusException) error).error;
            onFailure(call, status.details, status.message(), String.valueOf(status.code));
        } else {
            onFailure(call, null, error.getMessage(), null);
        }
    }
}
