/*
 * Implements the ProtoField annotation interface as a plain object, so a tag and integer encoding
 * can be supplied without reading a real annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** A ProtoField annotation value built at run time. */
public final class ProtoFieldValue implements ProtoField {
    private final int tag;
    private final IntEncoding intEncoding;

    public ProtoFieldValue(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
