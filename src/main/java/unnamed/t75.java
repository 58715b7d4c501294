package unnamed;

// Key under which an action's checked state is stored.
public final class t75 {
    public static final m4 a = new m4("android.widget.extra.CHECKED");
}
