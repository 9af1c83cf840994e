/*
 * Drives one interstitial ad unit through a State machine shared by preload and show calls and by
 * ad callbacks. preloadForActivity either starts a mediation Preloader or, when mediation is not
 * chosen, decides at once through AdThrottle. showInterstitial then launches the ad on the main
 * thread if state, backoff and throttle allow it. Callbacks arrive through wrappedListener, which
 * resetListener replaces, so callbacks from an older listener fail an identity check and are
 * ignored. Failures feed two static backoffs keyed by ad unit id, which delay preloads and block
 * shows.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appbrain.core.ThreadUtils;

/**
 * Preloads and shows interstitials.
 */
public class InterstitialManager {

  private static final String TAG = InterstitialManager.class.getSimpleName();
  /**
   * Static, so backoff per ad unit id is shared by all managers in the process. noFillBackoff
   * counts throttle refusals; loadErrorBackoff counts mediation load failures.
   */
  private static final Backoff noFillBackoff = new Backoff();
  private static final Backoff loadErrorBackoff = new Backoff();
  private final InterstitialConfig adProvider;
  private final com.appbrain.proto.Event.ThrottleParams throttleParams;
  private final Runnable dismissCallback;
  final com.appbrain.AdListener clientListener;
  private final boolean preloadEnabled;
  /**
   * Delayed preloads are posted here, so onScheduledPreload runs on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable scheduledPreload = new Runnable() {
    @Override
    public final void run() {
      onScheduledPreload();
    }
  };

  // The AdListener that is created by InterstitialManager and passed to the preloader or to the
  // interstitial launcher.
  private com.appbrain.AdListener wrappedListener;

  private Activity activity;
  // The last time that a preload (or attempted preload) was initiated.
  private long lastPreloadTime;
  // The preloader being currently used.
  private com.appbrain.mediation.Preloader preloader;

  // Whether at some point, preload was called.
  private boolean preloadRequested;

  private State state = State.CLOSED;

  public InterstitialManager(InterstitialConfig adProvider,
      com.appbrain.proto.Event.ThrottleParams throttleParams, com.appbrain.AdListener clientListener,
      Runnable dismissCallback, boolean preloadEnabled) {
    this.adProvider = adProvider;
    this.throttleParams = throttleParams;
    this.dismissCallback = dismissCallback;
    this.clientListener = clientListener;
    this.preloadEnabled = preloadEnabled;
  }

  /**
   * Called with the instance lock held. The order matters: pending or loaded states ignore the
   * call, a showing ad defers it until dismissal, a positive backoff schedules a retry, and only
   * then does a preload start.
   */
  private void preload2() {
    preloadRequested = true;
    if (state == State.PRELOADING || state == State.PRELOADED || state == State.PRELOAD_SCHEDULED
        || state == State.SHOWING_WITH_PENDING_PRELOAD) {
      // already PRELOADED or PRELOADING.
      Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
      return;
    }
    // onAdDismissed sees SHOWING_WITH_PENDING_PRELOAD and calls preload2 again once the ad closes.
    if (state == State.SHOWING || state == State.SHOWING_WITHOUT_PRELOAD) {
      Log.println(Log.INFO, "AppBrain",
          "Interstitial is showing, preload is scheduled for when interstitial is closed.");
      setState(State.SHOWING_WITH_PENDING_PRELOAD);
      return;
    }

    // If noFillBackoff gives 30000 ms and loadErrorBackoff 0, the delay is 30000 and the preload
    // is retried 30 s later through scheduledPreload.
    long backoffDelay = getBackoffDelay();
    if (backoffDelay > 0) {
      Log.println(Log.INFO, "AppBrain",
          "Due to previous errors, scheduling preload in " + backoffDelay / 1000.0 + " sec.");
      setState(State.PRELOAD_SCHEDULED);
      handler.postDelayed(scheduledPreload, backoffDelay);
      return;
    }

    // Stored as last_intload_time by tryAcquireOffer when an unmediated ad is shown.
    lastPreloadTime = System.currentTimeMillis();
    com.appbrain.AdUnitId adUnitId =
        InterstitialConfig.sanitizeInterstitialId(adProvider.getInterstitialAdId());

    // Mediation runs only if enabled in the constructor and the decider agrees; otherwise the
    // throttle decides immediately.
    boolean shouldMediate = preloadEnabled
        && com.appbrain.mediation.PreloadDecider.getInstance().shouldPreload(adUnitId);
    if (shouldMediate) {
      setState(State.PRELOADING);
      // The new listener must exist before the preloader is created so its callbacks pass the
      // identity check; resetListener also cancels any earlier preloader.
      resetListener();
      preloader = com.appbrain.mediation.Preloader.create(activity, adUnitId, wrappedListener);
      preloader.start();
    } else {
      applyPreloadThrottle();
    }
  }

  private void setState(State newState) {
    // Each state change cancels a pending scheduled preload, so leaving PRELOAD_SCHEDULED by any
    // path drops the retry.
    handler.removeCallbacks(scheduledPreload);
    this.state = newState;
  }

  private synchronized boolean onAdLoaded(com.appbrain.AdListener listener) {
    // Callbacks from a replaced listener are dropped, and returning false keeps them from reaching
    // clientListener.
    if (listener != wrappedListener) {
      return false;
    }
    if (state != State.PRELOADING) {
      new IllegalStateException("Unexpected state in onInterstitialLoaded: " + state);
      return false;
    }

    android.a.b.a_2.a_3.a(preloader != null, "wrappedListener.onAdLoaded() should only be called when mediating");
    // A successful load clears the load-error backoff for this ad unit.
    loadErrorBackoff.reset(adProvider.getInterstitialAdId());
    setState(State.PRELOADED);
    return true;
  }

  private synchronized void onScheduledPreload() {
    if (state != State.PRELOAD_SCHEDULED) {
      new IllegalStateException("Unexpected state in onScheduledPreload: " + state);
    } else {
      // Returning to CLOSED first stops preload2 from treating PRELOAD_SCHEDULED as a preload
      // already pending.
      setState(State.CLOSED);
      preload2();
    }
  }

  /**
   * Remembers the activity. Each InterstitialBuilder must always be used with the same Activity.
   */
  private void setActivity(Context context) {
    Activity activity2 = ThreadUtils.findActivity(context);
    android.a.b.a_2.a_3.a(activity == null || activity == activity2,
        "InterstitialBuilder used with multiple activities");
    this.activity = activity2;
  }

  private synchronized boolean onAdFailedToLoad(com.appbrain.AdListener listener) {
    if (listener != wrappedListener) {
      return false;
    }
    // Handling a failure while showing as a dismissal returns the state to CLOSED and runs any
    // pending preload.
    if (isShowing()) {
      // A loading error while showing is handled as a dismissal.
      Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
      return onAdDismissed(listener);
    }
    if (state != State.PRELOADING) {
      new IllegalStateException("Unexpected state in onInterstitialFailedToLoad: " + state);
      return false;
    }
    android.a.b.a_2.a_3.a(preloader != null, "wrappedListener.onAdFailedToLoad() should only be called when mediating");
    // The recorded failure lengthens the delay that getBackoffDelay returns next time.
    loadErrorBackoff.recordFailure(adProvider.getInterstitialAdId());
    setState(State.CLOSED);
    return true;
  }

  private long getBackoffDelay() {
    // Takes the longer of the two delays, so either kind of failure blocks until its own delay is
    // over.
    return Math.max(noFillBackoff.getDelay(adProvider.getInterstitialAdId()),
        loadErrorBackoff.getDelay(adProvider.getInterstitialAdId()));
  }

  private synchronized boolean onAdPresented(com.appbrain.AdListener listener) {
    if (listener != wrappedListener) {
      return false;
    }
    return android.a.b.a_2.a_3.a(isShowing(), "Unexpected state in onInterstitialPresented: " + state);
  }

  /**
   * Runs the preload throttling algorithm and transitions to the appropriate state.
   * 
   * @return Whether an interstitial should be shown.
   */
  private boolean applyPreloadThrottle() {
    // Uses the constructor's throttleParams; in showInterstitial a parameter of the same name
    // hides this field, so tryAcquireOffer there gets the caller's value.
    boolean showInterstitial = AdThrottle.getInstance().canShowInterstitial(throttleParams);

    // A refusal returns to CLOSED, lengthens the no-fill backoff and reports NO_FILL on the main
    // thread; success marks PRELOADED, clears that backoff and reports a load. Both paths call
    // resetListener, which leaves wrappedListener set and preloader null for the show path.
    if (!showInterstitial) {
      setState(State.CLOSED);
      resetListener();
      noFillBackoff.recordFailure(adProvider.getInterstitialAdId());

      if (clientListener != null) {
        ThreadUtils.postToMain(new Runnable() {
          @Override
          public final void run() {
            clientListener.onAdFailedToLoad(com.appbrain.AdListener.ErrorType.NO_FILL);
          }
        });
      }
      return false;
    } else {
      setState(State.PRELOADED);
      resetListener();
      noFillBackoff.reset(adProvider.getInterstitialAdId());

      if (clientListener != null) {
        ThreadUtils.postToMain(new Runnable() {
          @Override
          public final void run() {
            clientListener.onAdLoaded();
          }
        });
      }
      return true;
    }
  }

  private synchronized boolean onAdClicked(com.appbrain.AdListener listener) {
    if (listener != wrappedListener) {
      return false;
    }
    return android.a.b.a_2.a_3.a(isShowing(), "Unexpected state in onInterstitialClick: " + state);
  }

  private boolean isShowing() {
    return state == State.SHOWING || state == State.SHOWING_WITHOUT_PRELOAD
        || state == State.SHOWING_WITH_PENDING_PRELOAD;
  }

  private synchronized boolean onAdDismissed(com.appbrain.AdListener listener) {
    if (listener != wrappedListener) {
      return false;
    }
    if (!isShowing()) {
      new IllegalStateException("Unexpected state in onInterstitialDismissed: " + state);
      return false;
    }
    // The old state is saved because preload2 needs CLOSED to go on. A preload requested while
    // showing, or an instance that was preloaded before but shown unpreloaded, preloads again now.
    State oldState = state;
    setState(State.CLOSED);
    if (oldState == State.SHOWING_WITH_PENDING_PRELOAD) {
      preload2();
    } else if (oldState == State.SHOWING_WITHOUT_PRELOAD && preloadRequested) {
      Log.println(Log.WARN, "AppBrain",
          "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      preload2();
    }
    return true;
  }

  /**
   * Each new listener invalidates the previous one. Clearing the preloader makes showInterstitial
   * treat the next show as unmediated until a new preloader is created.
   */
  private void resetListener() {
    wrappedListener = new com.appbrain.AdListener() {
      @Override
      public final void onAdClicked() {
        if (InterstitialManager.this.onAdClicked(this) && clientListener != null) {
          clientListener.onAdClicked();
        }
      }

      @Override
      public final void onAdDismissed(boolean success) {
        if (InterstitialManager.this.onAdDismissed(this)) {
          if (clientListener != null) {
            clientListener.onAdDismissed(success);
          }
          // Runs only after the state has returned to CLOSED, following the client's own callback.
          notifyDismissed();
        }
      }

      @Override
      public final void onAdFailedToLoad(int errorCode) {
        if (InterstitialManager.this.onAdFailedToLoad(this) && clientListener != null) {
          clientListener.onAdFailedToLoad(errorCode);
        }
      }

      @Override
      public final void onAdLoaded() {
        if (InterstitialManager.this.onAdLoaded(this) && clientListener != null) {
          clientListener.onAdLoaded();
        }
      }

      @Override
      public final void onAdPresented() {
        if (InterstitialManager.this.onAdPresented(this) && clientListener != null) {
          clientListener.onAdPresented();
        }
      }
    };

    if (preloader != null) {
      preloader.cancel();
      preloader = null;
    }
  }

  private void notifyDismissed() {
    if (dismissCallback != null) {
      ThreadUtils.postToMain(dismissCallback);
    }
  }

  public final synchronized void preloadForActivity(Context context) {
    setActivity(context);
    preload2();
  }

  public final synchronized boolean showInterstitial(Context context,
      com.appbrain.proto.Event.ThrottleParams throttleParams, final double skipChance,
      final com.appbrain.protocol.AdRequestParams forcedOfferWallSource) {
    setActivity(context);

    // Each rejection still calls notifyDismissed, so the dismiss callback runs even when nothing
    // is shown.
    if (state == State.PRELOADING || state == State.PRELOAD_SCHEDULED) {
      Log.println(Log.INFO, "AppBrain", "Can't show interstitial, it is still preloading.");
      notifyDismissed();
      return false;
    }

    if (isShowing()) {
      Log.println(Log.INFO, "AppBrain", "Can't show interstitial, it is already showing.");
      notifyDismissed();
      return false;
    }

    long backoffDelay = getBackoffDelay();
    if (backoffDelay > 0) {
      Log.println(Log.INFO, "AppBrain", "Due to previous errors, interstitial will be ready again in "
          + backoffDelay / 1000.0 + " sec.");
      notifyDismissed();
      return false;
    }

    // For an unpreloaded show, lastPreloadTime is set to 0, so tryAcquireOffer stores 0 as
    // last_intload_time.
    boolean wasPreloaded = state == State.PRELOADED;
    if (!wasPreloaded) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is not preloaded, mediation is disabled. "
          + "Please always call preload() before show().");
      lastPreloadTime = 0;
      // Not preloaded: decide now through the throttle whether an interstitial may be shown.
      boolean couldPreload = applyPreloadThrottle();
      if (!couldPreload) {
        notifyDismissed();
        return false;
      }
    }
    // NOTE: wrappedListener is always initialized when we get here.
    android.a.b.a_2.a_3.a(wrappedListener != null, "Wrapped listener should always be initialized");

    boolean showInterstitial = true;
    // Only an unmediated ad goes through tryAcquireOffer, which also records the offer and preload
    // times; a mediated ad that reached PRELOADED skips this check.
    if (preloader == null) {
      if (!AdThrottle.getInstance().tryAcquireOffer(throttleParams, lastPreloadTime)) {
        showInterstitial = false;
      }
    }
    if (!showInterstitial) {
      notifyDismissed();
      return false;
    }
    // State is set before posting, and the fields are copied into finals so the posted runnable
    // uses this call's values even if the fields change before it runs.
    setState(wasPreloaded ? State.SHOWING : State.SHOWING_WITHOUT_PRELOAD);
    final Activity showActivity = activity;
    // True only when the caller passed throttle params.
    final boolean overrideAvailable = throttleParams != null;
    final InterstitialConfig config = adProvider;
    final com.appbrain.AdListener wrappedListener2 = wrappedListener;
    final com.appbrain.mediation.Preloader preloader2 = preloader;

    ThreadUtils.postToMain(new Runnable() {
      @Override
      public final void run() {
        ActivityUtils.launchInterstitial(showActivity, overrideAvailable, config, wrappedListener2,
            preloader2, skipChance, forcedOfferWallSource);
      }
    });

    return true;
  }

  /**
   * preload moves CLOSED to PRELOADING, PRELOADED or PRELOAD_SCHEDULED; show moves PRELOADED or
   * CLOSED to a showing state; dismissal or a load error while showing returns to CLOSED.
   */
  enum State {
    CLOSED, // Nothing is loading or showing.
    PRELOADING, // Preloading is in progress.
    PRELOADED, // Preloading has successfully finished.
    PRELOAD_SCHEDULED, // An attempted preload couldn't be started yet because we are backing off.
    SHOWING, // Showing an interstitial that was preloaded.
    SHOWING_WITHOUT_PRELOAD, // Showing an interstitial that wasn't preloaded.
    SHOWING_WITH_PENDING_PRELOAD, // Showing, but another preload has been scheduled.
  }
}
