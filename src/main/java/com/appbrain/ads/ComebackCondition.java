package com.appbrain.ads;

import com.appbrain.proto.Event;

/**
 * This condition requires for a user activity that a minimal time has passed
 * since the last activity was stopped. Used to decide if an event should be
 * shown when the app is brought to foreground after being in background.
 */
final class ComebackCondition implements EventDispatcher.EventFilter {
  private long backgroundMillis;

  /**
   * @param backgroundMillis The time since the app was stopped before this
   *        activity was started again. If the app was freshly started, the
   *        time is 0.
   */
  ComebackCondition(long backgroundMillis) {
    this.backgroundMillis = backgroundMillis;
  }

  @Override
  public final boolean matches(Event event) {
    // The required background time is never below 5000 ms. For example, a configured 2000 still
    // needs 5000 and 8000 needs 8000, and a fresh start with 0 is never eligible.
    long minTime = Math.max(event.getTiming().getMinBackgroundMillis(), 5000);
    return backgroundMillis >= minTime;
  }
}
