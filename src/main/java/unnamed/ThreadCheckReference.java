/*
 * A Kotlin function reference bound to a ThreadChecker: invoke takes the bound receiver and runs
 * one of its two thread-name checks, chosen by kind, returning the Boolean as an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to a ThreadChecker check: kind 0 is isBackgroundThread, 1 isBlockingThread. */
public final class ThreadCheckReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ThreadCheckReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ThreadChecker checker = (ThreadChecker) getBoundReceiver();
        // Any kind other than 0 runs isBlockingThread.
        return kind == 0 ? checker.isBackgroundThread() : checker.isBlockingThread();
    }
}
