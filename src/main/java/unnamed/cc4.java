package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Another name of TaskStatus; b() gives its entries in declaration order. */
public interface cc4 {
    TaskStatus running = TaskStatus.running;

    static EnumEntries<TaskStatus> b() {
        return EnumEntriesKt.enumEntries(TaskStatus.values());
    }
}
