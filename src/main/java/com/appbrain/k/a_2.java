package com.appbrain.k;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Helpers for creating animations with Views.
 */
public final class a_2 {

    /**
     * Expands the view width until it takes up its measured width.
     */
    public static void a(final View view) {
        // Only an animation that is still running blocks this call. A finished one left on the
        // view does not, so a repeat call after 200 ms starts a new expand.
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            // The view is already animated, don't affect its animation.
            return;
        }
        // A measure spec of 0 is UNSPECIFIED with size 0. The measured width is therefore the
        // content's natural width, whatever the current layout width is.
        view.measure(0, 0);
        final int width = view.getMeasuredWidth();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.setVisibility(View.VISIBLE);
                if (interpolatedTime >= 1) {
                    // The last frame switches to WRAP_CONTENT instead of the measured pixels, so
                    // the view keeps following its content afterwards.
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // The floor of 1 px matches the start width set below. For example, with width
                    // 300, t=0.5 gives 150, and t=0.001 gives 0.3, which truncates to 0 and is
                    // raised to 1.
                    view.getLayoutParams().width = Math.max(1, (int) (width * interpolatedTime));
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The view is shown and set to 1 px before starting, so it never appears at full width
        // before the first frame.
        view.setVisibility(View.VISIBLE);
        view.getLayoutParams().width = 1;
        view.requestLayout();

        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Collapses the view width until it takes up zero width, then hides the view.
     */
    public static void b(final View view) {
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            // The view is already animated, don't affect its animation.
            return;
        }
        view.measure(0, 0);
        final int width = view.getMeasuredWidth();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Collapsing stops early once the truncated width reaches 0. For example, with
                // width 300 and t=0.9967, 300*0.0033=0.99 truncates to 0. The width is then reset
                // to WRAP_CONTENT, so a later expand starts from natural sizing.
                if (interpolatedTime>= 1
                        || (int) (width * (1 - interpolatedTime)) == 0) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().width = (int) (width * (1 - interpolatedTime));
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // A GONE view is made visible so the shrink can be seen.
        view.setVisibility(View.VISIBLE);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Animates the margins of the view. If other animations are running, this does nothing.
     *
     * @param view The view to animate.
     * @param left New left margin.
     * @param top New top margin.
     * @param right New right margin.
     * @param bottom New bottom margin.
     * @param listener If not null, this listener is set on the animation.
     */
    public static void a(final View view, final int left, final int top, final int right,
                         final int bottom, Animation.AnimationListener listener) {
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            // The view is already animated, don't affect its animation.
            return;
        }
        // The layout params must be MarginLayoutParams, or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int startLeft = layoutParams.leftMargin;
        final int startRight = layoutParams.rightMargin;
        final int startTop = layoutParams.topMargin;
        final int startBottom = layoutParams.bottomMargin;
        // Start margins and deltas are taken once, at call time. For example, start 10 and target
        // 50 give a delta of 40, so the left margin is 20 at t=0.25.
        final int dif_left = left - startLeft;
        final int dif_right = right - startRight;
        final int dif_top = top - startTop;
        final int dif_bottom = bottom - startBottom;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The final frame assigns the targets exactly, because truncation just below t=1
                // can stop one short, for example at 49.
                if (interpolatedTime >= 1) {
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    layoutParams.topMargin = top;
                    layoutParams.bottomMargin = bottom;
                } else {
                    layoutParams.leftMargin = startLeft + (int) (interpolatedTime * dif_left);
                    layoutParams.rightMargin = startRight + (int) (interpolatedTime * dif_right);
                    layoutParams.topMargin = startTop + (int) (interpolatedTime * dif_top);
                    layoutParams.bottomMargin = startBottom + (int) (interpolatedTime * dif_bottom);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(200);
        // With a null listener, none is set.
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }
}
