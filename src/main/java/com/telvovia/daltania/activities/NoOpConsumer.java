/*
 * Shared g.b.b_2 whose a_6 ignores every value it receives.
 */
package com.telvovia.daltania.activities;

final class NoOpConsumer implements g.b.b_2 {
  static final g.b.b_2 instance = new NoOpConsumer();

  private NoOpConsumer() {}

  @Override
  public final void a_6(Object value) {}
}
