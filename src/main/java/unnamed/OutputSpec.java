package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Describes a capture session's outputs: the surfaces it was configured with. */
public class OutputSpec {
    public final List<Object> surfaces = new ArrayList<>();
}
