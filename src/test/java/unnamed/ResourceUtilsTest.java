/*
 * Runs ResourceUtils under Robolectric to check that it loads a framework drawable and that
 * isUserUnlocked follows the UserManager shadow's unlocked flag, which starts true.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
    @Test
    public void drawableAndUnlockState() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(ResourceUtils.getDrawable(context, android.R.drawable.star_big_on));
        assertTrue(ResourceUtils.isUserUnlocked(context));
        // Clearing the shadow's flag shows the answer is read on each call.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        assertFalse(ResourceUtils.isUserUnlocked(context));
    }
}
