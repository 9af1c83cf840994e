// Stand-in for the ad SDK's banner backgrounds: a vertical gradient with a border and round corners.
package com.appbrain.graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class BorderDrawables {
    private BorderDrawables() {
    }

    public static Drawable create(int borderColor, int fillTop, int fillBottom, int strokePx, float radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{fillTop, fillBottom});
        drawable.setStroke(strokePx, borderColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
