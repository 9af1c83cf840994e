/*
 * Routes Apache Commons Logging calls to h.a.a_2: error, fatal and trace with a throwable go to
 * its b method, warn goes to its a method, and debug, info and trace without a throwable are
 * dropped.
 */
package com.telvovia.daltania.settings.base;

import org.apache.commons.logging.Log;

public final class LogAdapter implements Log {

  /**
   * Only isErrorEnabled and isFatalEnabled report true, so callers that check isWarnEnabled before
   * warning skip warn output even though warn forwards it.
   */
  @Override
  public final boolean isDebugEnabled() {
    return false;
  }

  public final boolean isErrorEnabled() {
    return true;
  }

  public final boolean isFatalEnabled() {
    return true;
  }

  public final boolean isInfoEnabled() {
    return false;
  }

  public final boolean isTraceEnabled() {
    return false;
  }

  @Override
  public final boolean isWarnEnabled() {
    return false;
  }

  public final void trace(Object message) {
  }

  public final void trace(Object message, Throwable throwable) {
    h.a.a_2.b(String.valueOf(message), throwable);
  }

  @Override
  public final void debug(Object message) {
  }

  public final void debug(Object message, Throwable throwable) {
  }

  public final void info(Object message) {
  }

  public final void info(Object message, Throwable throwable) {
  }

  /**
   * String.valueOf turns a null message into the text "null" instead of failing, and this overload
   * sends it with an empty argument array.
   */
  @Override
  public final void warn(Object message) {
    h.a.a_2.a(String.valueOf(message), new Object[0]);
  }

  @Override
  public final void warn(Object message, Throwable throwable) {
    h.a.a_2.a(String.valueOf(message), throwable);
  }

  public final void error(Object message) {
    h.a.a_2.b(String.valueOf(message));
  }

  public final void error(Object message, Throwable throwable) {
    h.a.a_2.b(String.valueOf(message), throwable);
  }

  public final void fatal(Object message) {
    h.a.a_2.b(String.valueOf(message));
  }

  public final void fatal(Object message, Throwable throwable) {
    h.a.a_2.b(String.valueOf(message), throwable);
  }
}
