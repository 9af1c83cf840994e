/*
 * Casts the object it is handed to e_2 and gives the emitter a ContentEntry built from a() as ID,
 * c() as title and content type 62.
 */
package com.telvovia.daltania.jsapi;

import b.b.l;

import org.fourthline.cling.f.b.b.e_2;

final class ItemAddedConsumer implements com.a.a.a.b_2 {

  private final ChildrenBrowseAction parent;

  private final l emitter;

  @Override
  public final void a(Object param) {
    e_2 item = (e_2) param;
    String objectId = item.a();
    String title = item.c();
    emitter.a(parent.owner.new ContentEntry(objectId, title, 62));
  }

  ItemAddedConsumer(ChildrenBrowseAction parent, l emitter) {
    this.parent = parent;
    this.emitter = emitter;
  }

}
