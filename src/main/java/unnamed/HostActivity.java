/*
 * An Activity subclass that adds no members and acts as a plain Activity.
 */
package unnamed;

import android.app.Activity;

public class HostActivity extends Activity {
}
