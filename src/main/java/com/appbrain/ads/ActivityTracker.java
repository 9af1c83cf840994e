/*
 * Reports activity starts to the event dispatcher, skipping excluded activities. trackActivity
 * posts an ActivityStartRunnable only when neither this activity nor the previously tracked one is
 * excluded. ActivityFilter lets the dispatcher pick events by foreground flag and class name.
 */
package com.appbrain.ads;

import android.app.Activity;

import com.appbrain.core.AppRuntime;

/**
 * Tracks Activities between lifecycle events.
 */
final class ActivityTracker {
  private boolean lastExcluded;

  final void trackActivity(Activity activity) {
    boolean nowExcluded = ActivityUtils.isExcluded(activity);

    // Because lastExcluded holds the previous call's result, the first non-excluded activity after
    // an excluded one is not reported.
    if (!nowExcluded && !lastExcluded) {
      AppRuntime.getInstance().post(new ActivityStartRunnable(activity));
    }
    lastExcluded = nowExcluded;
  }

  /**
   * Filters an event to check that it was the expected activity that was started.
   */
  static final class ActivityFilter implements EventDispatcher.EventFilter {
    private final String classNameFilter;
    private final boolean requiredFlag;

    ActivityFilter(Activity activity, boolean requiredFlag) {
      this.classNameFilter = activity.getClass().getName();
      this.requiredFlag = requiredFlag;
    }

    @Override
    public final boolean matches(com.appbrain.proto.Event event) {
      if (requiredFlag != event.getActivityInfo().isForeground()) {
        return false;
      }
      // The stored class name is used as the pattern in String.matches against the event's class
      // name.
      return classNameFilter.matches(event.getActivityInfo().getClassName());
    }
  }
}
