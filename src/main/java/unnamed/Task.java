package unnamed;

import java.util.concurrent.Executor;

/** A Play-services-style task as its readers see it; TaskFuture is the task itself. */
public interface Task {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    Object getResult();

    Exception getException();

    Task addListener(Executor executor, CompletionListener listener);
}
