package unnamed;

import android.content.Context;
import com.bbflight.background_downloader.TaskWorker;

// TaskWorker under a short name (a_2 is its application context).
public class xb4 extends TaskWorker {
    public xb4(Context context, Task task) {
        super(context, task);
    }
}
