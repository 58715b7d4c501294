/*
 * Tests TypefaceCreator's inherited logic: the static choice of a font file entry for a requested
 * style, and loading a typeface from a copied resource file. The anonymous subclass returns null
 * from both abstract factories, so only base-class code is exercised.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCreatorTest {
    private final TypefaceCreator creator = new TypefaceCreator() {
        public Typeface createFromFamily(Context c, FontFamilyEntry f, Resources r, int s) { return null; }
        public Typeface createFromFonts(Context c, FontFileEntry[] f, int s) { return null; }
    };

    @Test
    public void selectFontPicksClosestKeepsFirstOnTie() {
        FontFileEntry italic600 = new FontFileEntry(600, true), bold = new FontFileEntry(700, false);
        // For style 3 the non-italic 700 entry wins over the italic 600 one. Weights 300 and 500
        // tie for style 0, so the first listed is kept. An empty array gives null.
        assertSame(bold, TypefaceCreator.selectFont(new FontFileEntry[]{italic600, bold}, 3));
        FontFileEntry light = new FontFileEntry(300, false);
        assertSame(light, TypefaceCreator.selectFont(new FontFileEntry[]{light, new FontFileEntry(500, false)}, 0));
        assertNull(TypefaceCreator.selectFont(new FontFileEntry[0], 2));
    }

    @Test
    public void fileCopyLoadsOrGivesNullAndAlwaysDeletesFile() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // A real drawable resource yields a typeface, and resource id 0 yields null. After both
        // calls the cache directory is empty, so the copy is removed whether or not loading
        // worked.
        assertNotNull(creator.createFromFileCopy(context, res, android.R.drawable.star_big_on, "", 0));
        assertNull(creator.createFromFileCopy(context, res, 0, "", 0));
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test(expected = IllegalStateException.class)
    public void fallbackThrows() {
        // The fallback path throws IllegalStateException before touching its null arguments.
        creator.createFromFontInfoWithFallback(null, null, 0);
    }
}
