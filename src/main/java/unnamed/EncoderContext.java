package unnamed;

/** Where an encoder writes a value's fields. */
public interface EncoderContext {
}
