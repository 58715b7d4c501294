// Stand-in for io.flutter.embedding.engine.FlutterJNI (Flutter engine embedding); holds only the members this project calls.
package io.flutter.embedding.engine;

import unnamed.NodeAction;

/** The engine's native interface. No engine runs here, so a dispatched action reaches no Dart code. */
public class FlutterJNI {
    public void dispatchSemanticsAction(int nodeId, NodeAction action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, NodeAction action, Object args) {
    }
}
