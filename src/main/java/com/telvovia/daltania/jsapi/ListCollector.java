/*
 * Adds each object it is handed to the given list, cast to ContentEntry. A different type throws
 * ClassCastException. openServer uses it to gather browse results.
 */
package com.telvovia.daltania.jsapi;

import java.util.ArrayList;

final class ListCollector implements com.a.a.a.b_2 {

  private final ArrayList items;

  private ListCollector(ArrayList items) {
    this.items = items;
  }

  static com.a.a.a.b_2 of(ArrayList items) {
    return new ListCollector(items);
  }

  @Override
  public final void a(Object item) {
    items.add((UpnpBridge.ContentEntry) item);
  }

}
