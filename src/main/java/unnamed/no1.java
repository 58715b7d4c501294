package unnamed;

import kotlin.jvm.functions.Function1;

// User block of one argument: a preferences transform, or a suspend block given only its continuation.
public interface no1 extends Function1<Object, Object> {
}
