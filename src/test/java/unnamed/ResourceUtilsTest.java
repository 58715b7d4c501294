package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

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
    }
}
