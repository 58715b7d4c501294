package unnamed;

/** Receives a call's Result, unboxed: the value, or a failure made by StringFormatter.createFailure. */
public interface ResultHandler {
    void invoke(Object result);
}
