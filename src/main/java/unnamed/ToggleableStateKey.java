package unnamed;

// Key under which an action's checked state is stored.
public final class ToggleableStateKey {
    public static final ActionParameterKey KEY = new ActionParameterKey("android.widget.extra.CHECKED");
}
