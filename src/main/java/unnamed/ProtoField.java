package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field with its protocol tag and integer encoding. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    IntEncoding intEncoding();
}
