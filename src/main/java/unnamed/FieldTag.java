package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field with its protocol tag and number encoding. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTag {
    int tag();

    NumberEncoding encoding();
}
