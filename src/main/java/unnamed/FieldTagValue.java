/*
 * Implements the FieldTag annotation interface by hand so tags can be built in code;
 * annotationType reports FieldTag, so an instance answers like a FieldTag read from a field.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** A FieldTag annotation value built at run time. */
public final class FieldTagValue implements FieldTag {
    private final int tag;
    private final NumberEncoding encoding;

    public FieldTagValue(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public NumberEncoding encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }
}
