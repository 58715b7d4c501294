package unnamed;

/** Another name of FieldEncoder. */
public interface ValueEncoder extends FieldEncoder {
}
