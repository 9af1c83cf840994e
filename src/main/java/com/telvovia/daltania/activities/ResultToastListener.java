package com.telvovia.daltania.activities;

import android.widget.Toast;

import com.telvovia.daltania.player.api.ResultEvent;

/**
 * Shows the event's message to the user in a long toast.
 */
final class ResultToastListener implements com.a.a.a.b_2 {
  private final MainActivity activity;

  ResultToastListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object event) {
    MainActivity activity = this.activity;
    // The event must be a ResultEvent. 1 is Toast.LENGTH_LONG.
    Toast.makeText(activity, ((ResultEvent) event).getMessage(), 1).show();
  }
}
