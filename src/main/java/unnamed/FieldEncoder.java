package unnamed;

/** Encodes a value's fields into an encoder context. */
public interface FieldEncoder {
    void encode(Object value, Object context);
}
