package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

// Constraint listener: sends each state its controller's tracker reports as met or not met.
public final class ns {
    private final os controller;
    private final ProducerScope<Object> scope;

    public ns(os controller, ProducerScope<Object> scope) {
        this.controller = controller;
        this.scope = scope;
    }

    public void a(Object state) {
        TrySendKt.trySendValue(scope, controller.e(state) ? new fi0(controller.d()) : ei0.a);
    }
}
