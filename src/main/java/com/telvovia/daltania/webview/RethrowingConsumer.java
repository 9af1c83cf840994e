/*
 * Consumer singleton that ignores its value and calls XmlHttpRequest.noopChecked; any Throwable is
 * rethrown through rethrow's generic cast, so no checked exception is declared.
 */
package com.telvovia.daltania.webview;

final class RethrowingConsumer implements com.a.a.a.b_2 {
  static final com.a.a.a.b_2 instance = new RethrowingConsumer();
  private RethrowingConsumer() { }
  @Override public void a(Object value) {
    try {
      XmlHttpRequest.noopChecked();
    } catch (Throwable sneaky) { rethrow(sneaky); }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(
      Throwable throwable) throws T {
    throw (T) throwable;
  }
}
