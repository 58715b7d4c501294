package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

// Constraint listener: sends each state its controller's tracker reports as met or not met.
public final class ConstraintListener {
    private final os controller;
    private final ProducerScope<Object> scope;

    public ConstraintListener(os controller, ProducerScope<Object> scope) {
        this.controller = controller;
        this.scope = scope;
    }

    public void onConstraintChanged(Object state) {
        Fa3Kt.m(scope, controller.e(state) ? new ConstraintsNotMet(controller.d()) : ConstraintsMet.INSTANCE);
    }
}
