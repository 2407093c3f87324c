/*
 * Reads one set of attribute ids from two styles and serves drawables, taking the first style's
 * value and falling back to the second. getAttrIds() is called from this constructor before any
 * subclass field is set, so an override must not rely on subclass instance fields.
 */
package overlay.presenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class StyledDrawableProvider {

  public TypedArray styleAttributes;
  public TypedArray fallbackAttributes;

  public StyledDrawableProvider(Context context, int styleId, int fallbackStyleId) {
    styleAttributes = context.obtainStyledAttributes(styleId, getAttrIds());
    fallbackAttributes = context.obtainStyledAttributes(fallbackStyleId, getAttrIds());
  }

  public abstract int[] getAttrIds();

  /**
   * Returns the drawable from the second style only when the first style has none; the result can
   * still be null if neither style has one.
   */
  public final Drawable getDrawableAttr(int attr) {
    Drawable ret = styleAttributes.getDrawable(attr);
    if (ret != null) {
      return ret;
    }
    return fallbackAttributes.getDrawable(attr);
  }

}
