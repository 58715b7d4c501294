package unnamed;

/** A JSON codec. */
public interface JsonSerializer extends JsonConfig.Codec {
}
