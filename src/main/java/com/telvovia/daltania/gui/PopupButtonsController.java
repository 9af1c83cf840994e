/*
 * Shows the on-screen playback controls, hides them, and hides them again after a delay, through
 * one shared instance. showPopupButtons2 runs on the UI thread of the stored activity and drives
 * the PlaybackListener given to setControlsFragment. It records the visibility and, when showing,
 * schedules a hide. scheduleHide replaces any pending Timer with one whose task calls
 * showPopupButtons2(false). setActivity must be called first, since nothing happens without an
 * activity. Without a screen, the NullPointerException is caught.
 */
package com.telvovia.daltania.gui;

import android.app.Activity;
import android.os.Build;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.listeners.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.Timer;
import java.util.TimerTask;

public class PopupButtonsController {
  /**
   * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
   * object to other threads.
   */
  private static volatile PopupButtonsController instance = null;
  DBSettings database;

  private PlaybackListener screen;
  /**
   * Milliseconds before the controls hide on their own. resetHideTimer can replace it.
   */
  private int hideDelayMs = 3000;
  private Timer hideTimer = null;
  /**
   * Assigned only after the screen calls succeed, so it stays unchanged when the screen is
   * missing.
   */
  private boolean popupVisible = false;
  private Activity activity = null;

  private b.b.g.a_2<Boolean> visibilityState = b.b.g.a_2.b();
  private com.a.a.a.f_2<Boolean> visibilityPredicate;

  private PopupButtonsController() {
    android.a.b.a_2.a_3.p().inject(this);
    // Defaults to allowing the popup; isPopupAllowed reads it.
    this.visibilityPredicate = () -> true;
  }

  public static PopupButtonsController getInstance() {
    if (PopupButtonsController.instance == null) {
      synchronized (PopupButtonsController.class) {
        if (PopupButtonsController.instance == null) {
          PopupButtonsController.instance = new PopupButtonsController();
        }
      }
    }

    return PopupButtonsController.instance;
  }

  public final void setActivity(Activity activity) {
    this.activity = activity;
  }

  public final void setControlsFragment(PlaybackListener screen) {
    this.screen = screen;
  }

  public final PlaybackListener getControlsFragment() {
    return this.screen;
  }

  public final void showPopupButtons2(final boolean visible) {
    if (this.activity != null) {
      // The timer thread also calls this method, so the work is posted to the UI thread before any
      // view is touched.
      this.activity.runOnUiThread(() -> {
        this.visibilityState.b_(visible);

        try {
          if (visible) {
            this.screen.prepareControls();
            this.screen.showControls();
            this.screen.onControlsShown();
            // Each show restarts the hide countdown with the current delay.
            this.scheduleHide((long) this.hideDelayMs);
          } else {
            this.screen.resetControls();
                // The system UI visibility is reset only on API 16 or later and when the database
                // setting asks for a hidden navigation bar.
                if (Build.VERSION.SDK_INT >= 16 && database.getHideNavigationBar() && this.activity != null) {
              this.activity.getWindow().getDecorView().setSystemUiVisibility(6);
            }
          }

          PopupButtonsController.this.popupVisible = visible;
        } catch (NullPointerException ex) {
          h.a.a_2.b("Screen interface object not set!");
        }

      });
    }
  }

  public final void resetHideTimer() {
    try {
      // Example: a configured timeout of 400 ms is raised to 1000 ms; any exception while reading
      // it sets 5000 ms instead.
      this.hideDelayMs = AppBootstrap.getInstance().getConfig().getControlsDisplayTimeout();
      if (this.hideDelayMs < 1000) {
        this.hideDelayMs = 1000;
      }
    } catch (Exception e) {
      h.a.a_2.b(e);
      this.hideDelayMs = 5000;
    }
  }

  public final void scheduleHideDefault() {
    this.scheduleHide(this.hideDelayMs);
  }

  public final boolean isPopupVisible() {
    return this.popupVisible;
  }

  public final void scheduleHide(long delay) {
    // Cancelling and purging the old timer leaves at most one pending hide. A new Timer is made
    // each time because a cancelled Timer cannot take new tasks.
    if (this.hideTimer != null) {
      this.hideTimer.cancel();
      this.hideTimer.purge();
    }

    this.hideTimer = new Timer();
    this.hideTimer.schedule(new TimerTask() {
      @Override
      public final void run() {
        PopupButtonsController.this.showPopupButtons2(false);
      }
    }, delay);
  }

  public final void cancelHide() {
    // Stops any pending hide and drops the timer, so the controls stay as they are until the next
    // show or hide call.
    if (this.hideTimer != null) {
      this.hideTimer.cancel();
      this.hideTimer.purge();
      this.hideTimer = null;
    }

  }

  public final boolean isPopupAllowed() {
    return this.visibilityPredicate.a();
  }
}
