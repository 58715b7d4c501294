package unnamed;

public final class StreamClosers extends Closeables {
}
