/*
 * Wraps a TaskFuture that this helper creates and exposes methods to complete it with a result or
 * an exception. The token constructor also registers a CancellationListener for this helper on the
 * token's task, and it runs on InlineExecutor when that task completes.
 */
package unnamed;

public class TaskCompletionHelper {

   public final TaskFuture task;

   public TaskCompletionHelper() {
      this.task = new TaskFuture();
   }

   public TaskCompletionHelper(CancellationTokenImpl token) {
	   this();
	   CancellationListener listener = new CancellationListener(this);
	   TokenCallbackAdapter wrapper = new TokenCallbackAdapter(token, listener);
	   token.task.addListener(InlineExecutor.INSTANCE, wrapper);
   }

   public final void setException(Exception exception) {
      this.task.setException(exception);
   }

   public final void setResult(Object result) {
      this.task.setResult(result);
   }

   public final boolean trySetException(Exception exception) {
      Checks.requireNonNull("Exception must not be null", exception);
      // The completed flag is checked and set under task.lock, so when several calls race, only
      // the first stores its exception and returns true.
      synchronized(task.lock) {
         if(task.completed) {
            return false;
         }

         task.completed = true;
         task.exception = exception;
      }

      // Listeners are flushed after the lock is released, and only by the call that completed the
      // task.
      task.listenerQueue.flush(task);
      return true;
   }

   public final void trySetResult(Object result) {
      this.task.trySetResult(result);
   }
}
