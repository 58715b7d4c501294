package unnamed;

import java.io.IOException;

/** Handles a corrupt data file by replacing its value with the one the producer makes. */
public final class ReplaceHandler {
    public final SerializerAdapter producer;
    public final byte tag;

    public ReplaceHandler(SerializerAdapter producer, byte tag) {
        this.producer = producer;
        this.tag = tag;
    }

    public Object handleCorruption(IOException corruption) {
        return producer.produce(corruption);
    }
}
