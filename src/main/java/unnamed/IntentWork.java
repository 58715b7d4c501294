/*
 * Pairs an Intent to be handled with the TaskCompletionHelper tied to that work.
 */
package unnamed;

import android.content.Intent;

public final class IntentWork {
    public final Intent intent;
    public final TaskCompletionHelper completion;

    public IntentWork(Intent intent, TaskCompletionHelper completion) {
        this.intent = intent;
        this.completion = completion;
    }
}
