/*
 * Records which ancestor of one view accepted a nested scroll, keeping one slot for type 0 and one
 * for type 1. It passes scroll, pre-scroll and fling events to that ancestor through
 * ViewParentCompat. A caller must call startNestedScroll first, then dispatch, then
 * stopNestedScroll to clear the slot. Nothing is sent unless the enabled flag is set. The class
 * also has two static methods that assign BootReceiver's injected fields.
 */
package com.telvovia.daltania.receiver;

import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.recommendations.RecommendationScheduler;

public final class NestedScrollingHelper {
    private ViewParent touchParent;
    private ViewParent nonTouchParent;
    private boolean nestedScrollingEnabled;
    private final View view;
    private int[] tmpOffset;

    // Field injectors for BootReceiver.
    public static void injectSettings(BootReceiver receiver, DBSettings settings) {
        receiver.settings = settings;
    }

    public static void injectStartup(BootReceiver receiver, RecommendationScheduler startup) {
        receiver.startup = startup;
    }

    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // This branch depends on the value the flag had before the call, not on the new value.
        if (this.nestedScrollingEnabled) {
            android.support.v4.view.l.x(this.view);
        }

        this.nestedScrollingEnabled = enabled;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public boolean hasNestedScrollingParent() {
        return this.hasNestedScrollingParent(0);
    }

    /**
     * True only while a parent is stored for this type; any type other than 0 or 1 always gives
     * false.
     */
    public boolean hasNestedScrollingParent(int type) {
        return this.getNestedScrollParent(type) != null;
    }

    public boolean startNestedScroll(int axes) {
        return this.startNestedScroll(axes, 0);
    }

    /**
     * If a parent is already stored, it returns true without asking the ancestors again. Otherwise
     * it walks up from the direct parent, and the first ancestor that accepts is stored and told
     * about it. If the flag is off or no ancestor accepts, it returns false.
     */
    public boolean startNestedScroll(int axes, int type) {
        if (this.hasNestedScrollingParent(type)) {
            return true;
        } else {
            if (this.nestedScrollingEnabled) {
                ViewParent p = this.view.getParent();
                View child = this.view;

                while (p != null) {
                    if (ViewParentCompat.onStartNestedScroll(p, child, this.view, axes, type)) {
                        this.setNestedScrollParent(type, p);
                        ViewParentCompat.onNestedScrollAccepted(p, child, this.view, axes, type);
                        return true;
                    }

                    // child always stays the nearest View ancestor below p, so a parent that is
                    // not a View never becomes the child that is reported.
                    if (p instanceof View) {
                        child = (View) p;
                    }

                    p = p.getParent();
                }
            }

            return false;
        }
    }

    public void stopNestedScroll() {
        this.stopNestedScroll(0);
    }

    /**
     * Clearing the slot after the notice means a later startNestedScroll has to search the
     * ancestors again.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = this.getNestedScrollParent(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, this.view, type);
            this.setNestedScrollParent(type, null);
        }
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = this.getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            // When nothing was consumed or left over, the parent is not called, any offset is
            // reset to zero and the result is false.
            if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }

                return false;
            }

            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                // The location is read before and after the parent reacts, and the difference is
                // stored as the view's movement. For example, if the view is at (0,500) before and
                // at (0,420) after, offsetInWindow becomes (0,-80).
                this.view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }

            ViewParentCompat.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }

            // The result is true whenever the parent was called, whether or not it moved anything.
            return true;
        } else {
            return false;
        }
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * The result is true only when the parent consumed part of dx or dy. For example, with dy=30
     * and the parent taking 10, consumed becomes {0,10} and the result is true.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = this.getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            if (dx == 0 && dy == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }

                return false;
            }

            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }

            // When the caller passes no array, a two-element scratch array is created once and
            // reused, so the parent always has somewhere to write.
            if (consumed == null) {
                if (this.tmpOffset == null) {
                    this.tmpOffset = new int[2];
                }

                consumed = this.tmpOffset;
            }

            // It is reset before the call, so the return value reflects only what this call
            // consumed.
            consumed[0] = 0;
            consumed[1] = 0;
            ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, consumed, type);
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }

            return consumed[0] != 0 || consumed[1] != 0;
        } else {
            return false;
        }
    }

    /**
     * Flings always use the type-0 slot.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = this.getNestedScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
            }
        }

        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = this.getNestedScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, this.view, velocityX, velocityY);
            }
        }

        return false;
    }

    /**
     * Slot 0 is touchParent and slot 1 is nonTouchParent; any other type has no slot.
     */
    private ViewParent getNestedScrollParent(int type) {
        switch (type) {
        case 0:
            return this.touchParent;
        case 1:
            return this.nonTouchParent;
        default:
            return null;
        }
    }

    /**
     * Setting an unknown type does nothing.
     */
    private void setNestedScrollParent(int type, ViewParent p) {
        switch (type) {
        case 0:
            this.touchParent = p;
            break;
        case 1:
            this.nonTouchParent = p;
            break;
        default:
            break;
        }
    }
}
