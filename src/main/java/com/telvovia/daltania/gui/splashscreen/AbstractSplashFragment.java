/*
 * Shows a loading state while status messages arrive. Once the view exists, it subscribes to
 * MainActivity's message subject with a SplashLoadCallback and this::hideLoading, calls
 * showLoading, and starts a one-shot Timer that calls hideLoading after 7000 ms. Subclasses
 * provide the three SplashView methods that these paths call.
 */
package com.telvovia.daltania.gui.splashscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telvovia.daltania.activities.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractSplashFragment extends Fragment implements SplashView {

  static final String TAG = AbstractSplashFragment.class.getName();

  /**
   * Null whenever no hide is pending; cancelTimer clears it, so a repeated onViewCreated never
   * leaves an older Timer running.
   */
  private Timer timer = null;

  private b.b.b.b_2 subscription = null;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subscribe to loading events
    this.subscription = ((MainActivity) t())
        .getMessageSubject()
        .a(b.b.a_2.BUFFER)
        .a(b.b.a.b.a_2.a())
        .a(new SplashLoadCallback(this), com.google.a.a.a.a.a.a_2::a, this::hideLoading);

    showLoading();

    // Hide loading in a few sec
    cancelTimer();
    this.timer = new Timer();
    this.timer.schedule(new TimerTask() {
      @Override
      public final void run() {
        cancelTimer();
        String tag = TAG;
        if (t() != null) {
          // TimerTask runs on the Timer's own background thread, so hideLoading, which updates
          // views through the subclass, is posted with runOnUiThread.
          t().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
              hideLoading();
            }
          });
        }
      }
    }, 7000);
  }


  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
  }

  @Override
  public void k() {
    subscription.a();
    super.k();
  }

  @Override
  public void j() {
    cancelTimer();
    super.j();
  }

  final void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }
  }
}
