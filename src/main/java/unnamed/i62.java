package unnamed;

public final class i62 extends Objects2 {
    public static void f(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
