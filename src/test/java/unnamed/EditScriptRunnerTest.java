/*
 * Checks that EditScriptRunner, run to its end inside runBlocking, turns a list of edit operations
 * into add and remove calls on a recording applier, each at the right position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class EditScriptRunnerTest {
    @Test
    public void removeLeavesPositionOnTheElementThatShiftsIn() throws Exception {
        List<String> edits = new ArrayList<>();
        EditTarget target = new EditTarget() { };
        EditApplier applier = new EditApplier() {
            public void add(EditTarget container, int position) { edits.add("add " + position); }
            public void remove(EditTarget container, int position) { edits.add("remove " + position); }
            public Object applyPending(Continuation completion) { return Unit.INSTANCE; }
        };
        EditOp[] ops = {EditOp.ADD, EditOp.NO_OP, EditOp.REMOVE, EditOp.ADD};
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> EditScriptRunnerKt.EditScriptRunner(ops, applier, target, cont));
        // Trace: ADD at 0 moves the position to 1, NO_OP moves it to 2, REMOVE at 2 leaves it at
        // 2, so the final ADD also lands at 2.
        assertEquals(Arrays.asList("add 0", "remove 2", "add 2"), edits);
    }
}
