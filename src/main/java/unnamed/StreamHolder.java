package unnamed;

public final class StreamHolder {
    public ClosableStream stream;
}
