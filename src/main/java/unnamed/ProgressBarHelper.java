/*
 * loadFromAttributes reads progressDrawable from the view's styled attributes, runs it through
 * tileify, installs the result and recycles the TypedArray. tileify recurses into each
 * LayerDrawable layer, rebuilds the layer list with the same ids, turns each BitmapDrawable into a
 * ShapeDrawable painted by a repeating bitmap shader, and returns any other drawable unchanged.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Loads the progress drawable from the attributes with its bitmaps turned into horizontal tiles
 * (clipped for the progress layers); the first bitmap found is kept as the sample tile.
 */
public final class ProgressBarHelper {
    private static final int[] ATTRS = {android.R.attr.progressDrawable};
    public final ProgressBar view;
    public Bitmap sampleTile;

    public ProgressBarHelper(ProgressBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // A default style resource of 0 leaves attrs and defStyleAttr as the only sources of the
        // value.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            view.setProgressDrawable(tileify(drawable, false));
        }
        // Recycled only after getDrawable has read the value.
        a.recycle();
    }

    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] tiled = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                // Only the progress and secondaryProgress layers are clipped, so a background
                // layer stays full width while progress layers show a left-anchored part.
                tiled[i] = tileify(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(tiled);
            // Ids are copied onto the new LayerDrawable so lookups by android.R.id.progress still
            // find the matching layer.
            for (int i = 0; i < count; i++) {
                result.setId(i, layers.getId(i));
            }
            return result;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap tile = ((BitmapDrawable) drawable).getBitmap();
            // Layers are visited depth first in index order, so the first bitmap reached is kept
            // and later ones never replace it.
            if (sampleTile == null) {
                sampleTile = tile;
            }
            ShapeDrawable shape = new ShapeDrawable();
            // REPEAT tiles the bitmap along the bar; CLAMP repeats the edge pixels vertically if
            // the shape is taller than the bitmap.
            shape.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Carries the original drawable's color filter over to the new shape's paint.
            shape.getPaint().setColorFilter(drawable.getColorFilter());
            // A left-gravity horizontal ClipDrawable at level 5000 of 10000 shows the left half of
            // the tiled shape.
            return clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }
        return drawable;
    }
}
