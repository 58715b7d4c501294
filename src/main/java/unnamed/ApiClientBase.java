package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of a Play-services-style API. Submitted calls wait in pendingCalls for the service,
 * which this project does not host, so their tasks stay pending.
 */
public class ApiClientBase {
    public final Context context;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ClientSettings settings;
    public final List<TaskApiCallBuilder.TaskCall> pendingCalls = new ArrayList<>();

    public ApiClientBase(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Queues call under method (0 read, 1 write, 2 other) and returns its task. */
    public final TaskFuture submit(int method, TaskApiCallBuilder.TaskCall call) {
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
        return call.completion.task;
    }
}
