package kotlin;

// Result.throwOnFailure under the short name the Kotlin callers use (kotlin.a.b).
public final class a {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
