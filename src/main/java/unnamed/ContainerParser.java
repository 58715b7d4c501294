package unnamed;

import java.io.IOException;

/** Parses one container format; sniff peeks at the input to tell whether it is that format. */
public interface ContainerParser {
    boolean sniff(StreamInput input) throws IOException;

    /** Why the last sniff rejected the input. */
    Object sniffFailureDetails();

    void init(OutputSink output);
}
