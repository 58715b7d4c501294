package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

/** A contacts handler whose operations start the contacts app from its activity. */
public abstract class ContactsActivityHandler extends ContactsHandlerBase {
    public final Activity activity;

    public ContactsActivityHandler(Context context, ExecutorService executor, Activity activity) {
        super(context, executor);
        this.activity = activity;
    }
}
