// Stand-in for background_downloader's TaskWorker (com.bbflight.background_downloader); holds only the members this project calls.
// a_2 is the worker's application context and g() its task, whose a is the task id.
package com.bbflight.background_downloader;

import android.content.Context;

public class TaskWorker {
    public final Context a_2;
    private final Task task;

    public TaskWorker(Context context, Task task) {
        this.a_2 = context.getApplicationContext();
        this.task = task;
    }

    public Task g() {
        return task;
    }

    public static final class Task {
        public final String a;

        public Task(String taskId) {
            this.a = taskId;
        }
    }
}
