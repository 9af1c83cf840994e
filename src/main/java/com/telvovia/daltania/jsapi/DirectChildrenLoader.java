/*
 * Each call to a(emitter) builds a new ChildrenBrowseAction for the stored device and objectId
 * with DIRECT_CHILDREN and passes it to controlPoint.b().a, so the emitter given to that call
 * receives the entries of that browse.
 */
package com.telvovia.daltania.jsapi;

import b.b.l;
import b.b.m;

import org.fourthline.cling.c.d.o;

final class DirectChildrenLoader implements m {

  private final UpnpBridge owner;

  private final org.fourthline.cling.android.c_2 controlPoint;

  private final o device;

  private final String objectId;

  @Override
  public final void a(l emitter) {
    controlPoint.b()
        .a(new ChildrenBrowseAction(this.owner, device, objectId,
            org.fourthline.cling.f.b.a_2.DIRECT_CHILDREN, emitter));
  }

  DirectChildrenLoader(UpnpBridge owner, org.fourthline.cling.android.c_2 controlPoint,
                       o device, String objectId) {
    this.owner = owner;
    this.controlPoint = controlPoint;
    this.device = device;
    this.objectId = objectId;
  }

}
