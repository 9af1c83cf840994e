package com.telvovia.daltania.gui.splashscreen;

/**
 * Callbacks through which splash logic toggles a loading indicator and shows status text.
 */
public interface SplashView {

  void showLoading();

  void showMessage(final String message);

  void hideLoading();

}
