/*
 * A single shared function object that casts its input to v and returns v.a called with a null
 * Charset.
 */
package com.telvovia.daltania.webview;

import d.v;

import java.nio.charset.Charset;

final class ResponseBodyFunction implements com.a.a.a.c_2 {
  static final com.a.a.a.c_2 INSTANCE = new ResponseBodyFunction();

  @Override
  public final Object a(final Object input) {
    return ((v) input).a((Charset) null);
  }

  private ResponseBodyFunction() {}
}
