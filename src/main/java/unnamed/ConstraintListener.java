package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

// Constraint listener: sends each state its controller's tracker reports as met or not met.
public final class ConstraintListener {
    private final ConstraintController controller;
    private final ProducerScope<Object> scope;

    public ConstraintListener(ConstraintController controller, ProducerScope<Object> scope) {
        this.controller = controller;
        this.scope = scope;
    }

    public void onConstraintChanged(Object state) {
        TrySendKt.trySendValue(scope, controller.isConstrained(state) ? new ConstraintsNotMet(controller.stopReason()) : ConstraintsMet.INSTANCE);
    }
}
