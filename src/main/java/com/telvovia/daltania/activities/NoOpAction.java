/*
 * Shared ConfirmCallback, reached through its instance field, whose onConfirm does nothing when a
 * confirmation fires.
 */
package com.telvovia.daltania.activities;

import com.telvovia.daltania.setup.Helpers;

final class NoOpAction implements Helpers.ConfirmCallback {
  static final Helpers.ConfirmCallback instance = new NoOpAction();

  private NoOpAction() {
  }

  @Override
  public final void onConfirm() {}
}
