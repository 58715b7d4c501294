package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a named method, usable as a function; subclasses supply invoke. */
public abstract class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
