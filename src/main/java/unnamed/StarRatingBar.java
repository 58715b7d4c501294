/*
 * RatingBar that reads its drawable attributes through ProgressBarHelper, using the ratingBarStyle
 * theme attribute. When the helper has a sample tile, the bar widens its measured width so that
 * one tile fits per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.bponi.link.R;

public final class StarRatingBar extends RatingBar {

   public final ProgressBarHelper mAppCompatRatingBarHelper;

   public StarRatingBar(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.ratingBarStyle);
      ThemeChecks.checkTheme(this, this.getContext());
      ProgressBarHelper helper = new ProgressBarHelper(this);
      this.mAppCompatRatingBarHelper = helper;
      helper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
   }

   @Override
   public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      Bitmap sampleTile = this.mAppCompatRatingBarHelper.sampleTile;
      if(sampleTile != null) {
         // For example, a 24 px tile with 5 stars asks for 120 px, resolved against the width
         // spec. The height stays whatever super.onMeasure chose.
         this.setMeasuredDimension(View.resolveSizeAndState(sampleTile.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
      }

   }
}
