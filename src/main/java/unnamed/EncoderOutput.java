package unnamed;

/** Another name of EncoderContext. */
public interface EncoderOutput extends EncoderContext {
}
