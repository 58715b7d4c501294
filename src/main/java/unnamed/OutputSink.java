package unnamed;

/** Where a container parser sends the tracks it finds. */
public interface OutputSink {
}
