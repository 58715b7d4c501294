/*
 * Measures StarRatingBar under Robolectric: with no width limit its width is five times its
 * helper's sample tile width, an at-most spec caps it at the spec's size, and a bar built from an
 * activity context without attributes still gets a nonzero size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarRatingBarTest {
    @Test
    public void measuredWidthIsTileWidthTimesStarsFittedToSpec() {
        StarRatingBar bar = new StarRatingBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.progressDrawable, "@android:drawable/star_big_on").build());
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        bar.measure(free, free);
        assertEquals(5 * bar.mAppCompatRatingBarHelper.sampleTile.getWidth(), bar.getMeasuredWidth());
        // The assertion expects the cap of seven pixels to be reached, so the spec's limit wins
        // over the five-tile width.
        bar.measure(MeasureSpec.makeMeasureSpec(7, MeasureSpec.AT_MOST), free);
        assertEquals(7, bar.getMeasuredWidth());
        // The app's theme (here an activity's) styles a bar built without attributes: it has stars and a size.
        StarRatingBar plain = new StarRatingBar(Robolectric.buildActivity(Activity.class).setup().get(), null);
        plain.measure(free, free);
        assertTrue(plain.getMeasuredWidth() > 0 && plain.getMeasuredHeight() > 0);
    }
}
