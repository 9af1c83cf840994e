package com.appbrain.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.appbrain.proto.Event;
import com.appbrain.core.AppRuntime;
import com.appbrain.core.TaskQueue;

import java.util.HashSet;
import java.util.Set;

/**
 * Class that keeps track of activities stopped, and determines if an app
 * is brought to foreground, i.e. if any activity has been started that has not
 * stopped.
 */
class ComebackTracker {

  private static final String logTag = ComebackTracker.class
      .getSimpleName();
  private static final String PREF_TIMESTAMP = "usrcmbtr_timestamp";
  /**
   * Activities started but not yet stopped. It is only read or changed inside tasks posted to
   * uiExecutor.
   */
  private final Set<Activity> startedActivities = new HashSet<Activity>();
  private final TaskQueue uiExecutor = new TaskQueue();

  /**
   * Method that should be called when an activity has been started.
   */
  final void onActivityStarted(final Activity activity) {
    // Evaluated on the calling thread, before the task is queued.
    final boolean activityExcluded = ActivityUtils.isExcluded(activity);
    final ComebackTracker tracker = this;
    uiExecutor.post(new Runnable() {
      @Override
      public void run() {
        long timeInBackground = 0L;
        // Makes sure the shared runtime state is initialized.
        SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
        SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
        // A stored 0 or a missing key means no stop time was recorded, so the time in background
        // stays 0 and the start counts as fresh.
        long lastTime = prefs.getLong(PREF_TIMESTAMP, 0);
        if (lastTime != 0) {
          // The user is coming back - determine the time in background.
          timeInBackground = System.currentTimeMillis() - lastTime;
        }
        tracker.startedActivities.add(activity);
        // Clearing after every start lets the next time the last activity stops record a new
        // timestamp, because onActivityStopped writes only when none is stored.
        clearTimestamp();
        // Excluded activities are still tracked as started but dispatch no comeback event.
        if (!activityExcluded) {
          EventDispatcher.getInstance().dispatch(
              activity, Event.EventType.USER_COMEBACK,
              new ComebackCondition(timeInBackground));
        }
      }
    });
  }

  final void onActivityCreated(final Activity activity,
      final Bundle savedInstanceState) {
    uiExecutor.post(new Runnable() {
      @Override
      public void run() {
        // A non-null saved state means the activity is being re-created, so the stored stop time
        // is kept.
        if (savedInstanceState == null) {
          // This is the moment the app was freshly started for this session -
          // reset the timestamp.
          clearTimestamp();
        }
      }
    });
  }

  /**
   * Resets any stored information of the time when the latest user activity was
   * stopped.
   */
  static void clearTimestamp() {
    // Makes sure the shared runtime state is initialized.
    SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
    SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
    if (prefs.getLong(PREF_TIMESTAMP, 0L) != 0) {
      // Remove the timestamp so that the time at next stop is recorded.
      SharedPreferences.Editor editor = prefs.edit();
      editor.remove(PREF_TIMESTAMP);
      editor.apply();
    }
  }

  final void onActivityStopped(final Activity activity) {
    final ComebackTracker tracker = this;
    uiExecutor.post(new Runnable() {
      @Override
      public void run() {
        tracker.startedActivities.remove(activity);
        // The app counts as backgrounded only when the last started activity stops.
        if (tracker.startedActivities.isEmpty()) {
          // Makes sure the shared runtime state is initialized.
          SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
          SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
          // Keeps the first stop time if stops repeat with no start in between, so background time
          // is measured from the earliest one.
          if (prefs.getLong(PREF_TIMESTAMP, 0) == 0) {
            // Stored time is missing, record it.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PREF_TIMESTAMP, System.currentTimeMillis());
            editor.apply();
          }
        }
      }
    });
  }

}
