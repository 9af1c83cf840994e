/*
 * Wraps a b.b.g.a_2 so it can be passed where a g.b.a_2 is expected; a() simply calls the wrapped
 * E_().
 */
package com.telvovia.daltania.activities;

/**
 * Adapts one action interface to the other.
 */
final class ActionWrapper implements g.b.a_2 {
  private final b.b.g.a_2 action;

  private ActionWrapper(b.b.g.a_2 action) {
    this.action = action;
  }

  static g.b.a_2 wrap(b.b.g.a_2 action) {
    return new ActionWrapper(action);
  }

  @Override
  public final void a() {
    action.E_();
  }
}
