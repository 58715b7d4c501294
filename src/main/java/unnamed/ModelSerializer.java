package unnamed;

/** The shared data serializer of models. */
public final class ModelSerializer implements DataSerializer {
    public static final ModelSerializer INSTANCE = new ModelSerializer();
}
