package unnamed;

// Runs its action once, after a delay: lock guards the state, holdCount is the number of holds
// that keep it back, ran whether it ran, pendingRun the pending run.
public class ActionRunner {
    public final Object lock = new Object();
    public int holdCount;
    public boolean ran;
    public Object pendingRun;
    public final Callback action;

    public ActionRunner(Callback action) {
        this.action = action;
    }
}
