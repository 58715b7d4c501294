package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccess extends UnsafeHolder {
    public static final Unsafe unsafe = UNSAFE;
}
