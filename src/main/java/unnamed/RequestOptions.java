package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The parameters set on capture requests. Each change answers with the parameters it leaves. */
public final class RequestOptions {
    public final HashMap parameters = new HashMap();

    public static RequestUpdate withParameters(RequestOptions options, Map values) {
        options.parameters.putAll(values);
        return new RequestUpdate(new HashMap(options.parameters), OptionPriority.DEFAULT);
    }

    public RequestUpdate clearParameters(Set keys, OptionPriority priority) {
        parameters.keySet().removeAll(keys);
        return new RequestUpdate(new HashMap(parameters), priority);
    }
}
