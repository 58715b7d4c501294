package unnamed;

// Supplies the tasks a broadcast refers to.
public interface TaskListProvider {
    Object tasks();
}
