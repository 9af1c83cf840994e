package com.appbrain.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.appbrain.core.AppRuntime;
import com.appbrain.core.TaskQueue;
import com.appbrain.protocol.DeviceInfo;

import java.util.HashSet;
import java.util.Set;

public final class SessionTracker {
  private final Set<Activity> activities = new HashSet<Activity>();
  private final TaskQueue mainThreadRunner = new TaskQueue();
  private long sessionStart;
  private long sessionDuration;
  /**
   * -1 means "not set": activeSince is -1 while no activity is started, lastStopped is -1 while
   * one is.
   */
  private long activeSince = -1;
  private long lastStopped = -1;
  private volatile boolean tracking;

  private boolean hasActivities() {
    return !activities.isEmpty();
  }

  /**
   * A session expires 1800000 ms (30 minutes) after the last activity stopped. It never expires
   * while activities are running.
   */
  private boolean isSessionExpired(long elapsedTime) {
    return lastStopped != -1 && lastStopped < elapsedTime - 1800000L;
  }

  /**
   * Adds the time since activeSince to both the session duration and the persisted total under
   * "sest_totta". For example, activeSince 10000 and currentTime 25000 add 15000. Moving
   * activeSince forward keeps the same interval from being counted twice.
   */
  private void accumulateTime(long currentTime) {
    long sd = currentTime - activeSince;
    sessionDuration += sd;
    SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
    SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
    long totalTime = sd + prefs.getLong("sest_totta", 0L);
    prefs.edit().putLong("sest_totta", totalTime).apply();
    activeSince = currentTime;
  }

  /**
   * Only the first activity of an empty set starts the clock. The session is kept, with its
   * duration, unless none exists or the gap exceeded 30 minutes.
   */
  private synchronized void addActivity(Activity activity) {
    boolean hadActivities = hasActivities();
    activities.add(activity);
    if (!hadActivities) {
      long elapsedTime = SystemClock.elapsedRealtime();
      if (sessionStart == 0 || isSessionExpired(elapsedTime)) {
        // Start a new session
        sessionStart = System.currentTimeMillis();
        sessionDuration = 0;
      }
      activeSince = elapsedTime;
      lastStopped = -1;
    }
  }

  /**
   * Only removing the last activity stops the clock. Removing an unknown activity from an empty
   * set does nothing.
   */
  private synchronized void removeActivity(Activity activity) {
    boolean hadActivities = hasActivities();
    activities.remove(activity);
    if (hadActivities && !hasActivities()) {
      long currentTime = SystemClock.elapsedRealtime();
      accumulateTime(currentTime);
      activeSince = -1;
      lastStopped = currentTime;
    }
  }

  public final void onActivityStarted(final Activity activity) {
    // Starts and stops go through one queue, so they are applied in the order posted.
    mainThreadRunner.post(new Runnable() {
      public void run() {
        addActivity(activity);
      }
    });
  }

  public final void onActivityStopped(final Activity activity) {
    mainThreadRunner.post(new Runnable() {
      public void run() {
        removeActivity(activity);
      }
    });
  }

  /**
   * Does nothing while tracking is off. With activities running, time is accumulated first so the
   * duration is current. A session expired while stopped is reported as start 0 and duration 0.
   */
  public final synchronized void fillSessionStats(DeviceInfo.Builder info) {
    if (tracking) {
      long currentTime = SystemClock.elapsedRealtime();
      if (hasActivities()) {
        accumulateTime(currentTime);
      } else if (isSessionExpired(currentTime)) {
        sessionStart = 0;
        sessionDuration = 0;
      }
      info.setSessionStart(sessionStart);
      info.setSessionDuration(sessionDuration);
      SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
      info.setTotalTime(AppRuntime.getInstance().getPreferences().getLong("sest_totta", 0L));
    }
  }

  public final void setTracking(boolean tracking) {
    this.tracking = tracking;
  }
}
