package unnamed;

import java.util.function.Function;

/** Maps an object to its class's simple name. */
public final class NameFunction implements Function<Object, String> {
    public final byte tag;

    public NameFunction(byte tag) {
        this.tag = tag;
    }

    @Override
    public String apply(Object object) {
        return object.getClass().getSimpleName();
    }
}
