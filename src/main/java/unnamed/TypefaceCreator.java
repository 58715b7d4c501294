/*
 * Abstract base for building Typefaces. Subclasses implement creation from a font family and from
 * a font-file array. This class adds a route through a temporary file, a best-match selector, and
 * a fallback method that always throws in this base.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.util.List;

public abstract class TypefaceCreator {

   public abstract Typeface createFromFamily(Context context, FontFamilyEntry family, Resources resources, int style);

   public abstract Typeface createFromFonts(Context context, FontFileEntry[] fonts, int style);

   /**
    * Copies resource id into a temporary file and loads the Typeface from that path. It returns
    * null when no temp file can be made, when the copy reports false, or when a RuntimeException
    * occurs. The finally block deletes the temp file in every case, including after success.
    */
   public Typeface createFromFileCopy(Context context, Resources resources, int id, String path, int style) {
      File tempFile = TypefaceFileUtils.createTempFile(context);
      if(tempFile == null) {
         return null;
      } else {
         try {
            if(TypefaceFileUtils.copyToFile(tempFile, resources, id)) {
               return Typeface.createFromFile(tempFile.getPath());
            }
         } catch (RuntimeException e) {
            return null;
         } finally {
            tempFile.delete();
         }

         return null;
      }
   }

   public static FontFileEntry selectFont(FontFileEntry[] fonts, int style) {
      // For example, style BOLD|ITALIC targets weight 700 and italic. A 600-weight upright font
      // scores (100 << 1) + 1 = 201, while a 700 italic font scores 0.
      int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
      boolean targetItalic = (style & Typeface.ITALIC) != 0;
      FontFileEntry best = null;
      int bestScore = Integer.MAX_VALUE;
      for(FontFileEntry font : fonts) {
         // Weight distance counts double; an italic mismatch adds one.
         int score = (Math.abs(font.weight - targetWeight) << 1) + (font.italic == targetItalic ? 0 : 1);
         // The strict comparison keeps the earlier font on a tie. An empty array returns null.
         if(best == null || bestScore > score) {
            best = font;
            bestScore = score;
         }
      }

      return best;
   }

   public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
      throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
   }
}
