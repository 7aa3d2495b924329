/*
 * Builds a ColorFilter that blends the given color. On Android Q and later it uses
 * BlendModeColorFilter with a BlendMode; on older versions it uses PorterDuffColorFilter with a
 * PorterDuff.Mode. BlendModeMapper turns the same BlendSpec into the mode for each branch.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public class ColorFilterFactory {
  
  public static ColorFilter createColorFilter(final int color, final BlendSpec blendSpec) {
    final int sdkVersion = Build.VERSION.SDK_INT;
    if(sdkVersion >= Build.VERSION_CODES.Q) {
      // This mapping references a Q+ API class.
      final BlendMode mode = BlendModeMapper.toBlendMode(blendSpec);
      // If the mapper gives no mode, both branches return null instead of a filter, so callers
      // must handle a null result.
      return mode != null ? new BlendModeColorFilter(color, mode) : null;
    }
    else {
      final PorterDuff.Mode mode = BlendModeMapper.toPorterDuffMode(blendSpec);
      return mode != null ? new PorterDuffColorFilter(color, mode) : null;
    }
  }
}
