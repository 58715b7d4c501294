package unnamed;

import android.content.Context;
import java.util.List;

/** A component created at startup, after the component classes it depends on. */
public interface StartupComponent {
    Object create(Context context);

    List dependencies();
}
