package unnamed;

import android.os.Bundle;

/** Logs in through the native app; its result bundle completes the flow with success. */
public final class NativeLoginHandler extends LoginHandler {
    public NativeLoginHandler(LoginFlow flow) {
        super(flow);
    }

    public void onComplete(LoginRequestData request, Bundle result) {
        flow.complete(new LoginOutcome(request, LoginOutcomeCode.SUCCESS, result, null, null));
    }
}
