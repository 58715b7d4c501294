package unnamed;

import java.util.Map;

/** The request parameters after an update, and the priority it was made at. */
public final class RequestUpdate {
    public final Map parameters;
    public final OptionPriority priority;

    public RequestUpdate(Map parameters, OptionPriority priority) {
        this.parameters = parameters;
        this.priority = priority;
    }
}
