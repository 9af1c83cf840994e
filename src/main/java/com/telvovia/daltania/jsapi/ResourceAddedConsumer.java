/*
 * Casts the object it is handed to the resource type and gives the emitter a ContentEntry built
 * from a() as ID, c() as title and content type 61.
 */
package com.telvovia.daltania.jsapi;

import b.b.l;

final class ResourceAddedConsumer implements com.a.a.a.b_2 {

  private final ChildrenBrowseAction parent;

  private final l emitter;

  @Override
  public final void a(Object param) {
    org.fourthline.cling.f.b.a.b_2 resource = (org.fourthline.cling.f.b.a.b_2) param;
    String resourceId = resource.a();
    String resourceTitle = resource.c();
    emitter.a(parent.owner.new ContentEntry(resourceId, resourceTitle, 61));
  }

  ResourceAddedConsumer(ChildrenBrowseAction parent, l emitter) {
    this.parent = parent;
    this.emitter = emitter;
  }

}
