package de.eltavan.empathy.sdk;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints the SDK's control icons with the control colour the host sets; without a colour an icon
 * keeps its own.
 */
final class DrawableUtil {
    private DrawableUtil() {
    }

    static Drawable recolor(Resources resources, Integer color, Drawable drawable) {
        if (color == null || drawable == null) {
            return drawable;
        }
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
