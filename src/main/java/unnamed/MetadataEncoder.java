/*
 * Singleton FieldEncoder whose static initializer builds tag properties 1 through 5, each with the
 * default number encoding; encode casts output to EncoderContext only on the null-value path.
 */
package unnamed;

public final class MetadataEncoder implements FieldEncoder {
    public static final MetadataEncoder INSTANCE = new MetadataEncoder();

    static {
        StringFormatter.build(StringFormatter.withProperty(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        StringFormatter.build(StringFormatter.withProperty(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        StringFormatter.build(StringFormatter.withProperty(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
        StringFormatter.build(StringFormatter.withProperty(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT)));
        StringFormatter.build(StringFormatter.withProperty(FieldTag.class, new FieldTagValue(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // A null value throws NullPointerException through throw null, and any non-null value
        // throws ClassCastException, so encode never returns normally.
        if (value == null) {
            EncoderContext encoder = (EncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
