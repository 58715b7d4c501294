package unnamed;

public interface ScopeFunction extends SuspendBlock {
}
