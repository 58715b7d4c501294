package unnamed;

/** Another name of TaskStatus; b() gives its entries in declaration order. */
public interface cc4 {
    TaskStatus running = TaskStatus.running;

    static e41 b() {
        return new e41(TaskStatus.values());
    }
}
