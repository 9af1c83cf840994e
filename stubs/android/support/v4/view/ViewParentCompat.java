// Stand-in for the support library's ViewParentCompat: the nested-scroll calls, touch scrolls only (type 0).
package android.support.v4.view;

import android.view.View;
import android.view.ViewParent;

/**
 * Non-touch scroll types are dropped here, and onStartNestedScroll returns false for them, whereas
 * the library passes them on to a parent that implements NestedScrollingParent2.
 */
public final class ViewParentCompat {
    private ViewParentCompat() {
    }

    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes, int type) {
        return type == 0 && parent.onStartNestedScroll(child, target, axes);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes, int type) {
        if (type == 0) {
            parent.onNestedScrollAccepted(child, target, axes);
        }
    }

    public static void onStopNestedScroll(ViewParent parent, View target, int type) {
        if (type == 0) {
            parent.onStopNestedScroll(target);
        }
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (type == 0) {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed, int type) {
        if (type == 0) {
            parent.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }
}
