package com.appbrain.ads;

import android.app.Activity;

/**
 * Reports the start of an activity to the event dispatcher.
 */
final class ActivityStartRunnable implements Runnable {
  private Activity activity;

  ActivityStartRunnable(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // With false, only events for a non-foreground activity whose class name matches are selected.
    EventDispatcher.getInstance().dispatch(activity, com.appbrain.proto.Event.EventType.ACTIVITY_STARTED,
        new ActivityTracker.ActivityFilter(activity, false));
  }
}
