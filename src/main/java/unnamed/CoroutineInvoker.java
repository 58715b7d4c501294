package unnamed;

public interface CoroutineInvoker extends SuspendBlock {
}
