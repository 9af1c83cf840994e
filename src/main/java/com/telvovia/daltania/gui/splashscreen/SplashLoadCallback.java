/*
 * Handles each incoming object as a String. A null message hides loading. A non-null message first
 * shows loading when fragment.F() is false, then displays the text.
 */
package com.telvovia.daltania.gui.splashscreen;

final class SplashLoadCallback implements com.a.a.a.b_2 {

  private final AbstractSplashFragment fragment;

  SplashLoadCallback(AbstractSplashFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object object) {
    String message = (String) object;

    if (message == null) {
      fragment.hideLoading();
    } else {
      if (!fragment.F()) {
        fragment.showLoading();
      }
      fragment.showMessage(message);
    }
  }
}
