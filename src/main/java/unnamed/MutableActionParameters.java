package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Mutable action parameters handed to an action callback: key (ActionParameterKey) to value.
public final class MutableActionParameters {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public static MutableActionParameters create() {
        return new MutableActionParameters();
    }
}
