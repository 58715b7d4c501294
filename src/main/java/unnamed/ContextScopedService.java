package unnamed;

import android.content.Context;

/** A service bound to a context and its config. */
public final class ContextScopedService {
    public final Context context;
    public final ServiceConfig config;

    public ContextScopedService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
