/*
 * Shared through one instance field behind a private constructor; behaves exactly like NoOpAction,
 * both having an empty onConfirm.
 */
package com.telvovia.daltania.activities;

import com.telvovia.daltania.setup.Helpers;

/**
 * Callback that does nothing on confirm.
 */
final class NoOpDialogCallback implements Helpers.ConfirmCallback {
  static final Helpers.ConfirmCallback instance = new NoOpDialogCallback();

  private NoOpDialogCallback() {}

  @Override
  public final void onConfirm() {}
}
