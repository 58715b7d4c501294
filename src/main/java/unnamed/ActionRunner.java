package unnamed;

// Runs its action once, after a delay: a is the lock, b the number of holds that keep it back,
// c whether it ran, f the pending run.
public class ActionRunner {
    public final Object a = new Object();
    public int b;
    public boolean c;
    public Object f;
    public final Callback action;

    public ActionRunner(Callback action) {
        this.action = action;
    }

    // The action under the name e, as MultiStateSuspendLambda reads it.
    public Callback getE() {
        return action;
    }
}
