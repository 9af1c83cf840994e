/*
 * Receives the result of a browse of one content directory object and turns it into ContentEntry
 * values on the emitter it was built with. Entries from b() become type 62 items and entries from
 * a() become type 61 resources. The message path and the OK status path both end by calling H_ on
 * the emitter.
 */
package com.telvovia.daltania.jsapi;

import b.b.l;

import org.fourthline.cling.c.a.d_2;
import org.fourthline.cling.c.d.o;

final class ChildrenBrowseAction extends org.fourthline.cling.f.a.a.a_2 {

  private l emitter;
  final UpnpBridge owner;

  ChildrenBrowseAction(UpnpBridge owner, o service, String objectId,
                       org.fourthline.cling.f.b.a_2 browseType, l emitter) {
    super(service, objectId, browseType);
    this.owner = owner;
    this.emitter = emitter;
  }

  @Override
  public final void a(String defaultMsg) {
    h.a.a_2.b(defaultMsg);
    emitter.H_();
  }

  @Override
  public final void a(d_2 invocation, org.fourthline.cling.f.b.d_2 browseobj) {
    com.a.a.d_2.a(browseobj.b()).b(new ItemAddedConsumer(this, emitter));
    com.a.a.d_2.a(browseobj.a()).b(new ResourceAddedConsumer(this, emitter));
  }

  @Override
  public final void a(org.fourthline.cling.f.a.a.a_2.a_3 error) {
    // Only the OK value calls H_. Any other value does nothing here.
    if (error == org.fourthline.cling.f.a.a.a_2.a_3.OK) {
      emitter.H_();
    }
  }

}
