/*
 * Maps the service it is handed, cast to o, to a k built from a DirectChildrenLoader that browses
 * object "0", using the owner and control point given at construction.
 */
package com.telvovia.daltania.jsapi;

import b.b.k;

import org.fourthline.cling.c.d.o;

final class DeviceContentMapper implements com.a.a.a.c_2 {

  private final UpnpBridge owner;

  private final org.fourthline.cling.android.c_2 controlPoint;

  @Override
  public final Object a(Object param) {
    return k.a(new DirectChildrenLoader(owner, controlPoint,
        (o) param, "0"));
  }

  DeviceContentMapper(UpnpBridge owner, org.fourthline.cling.android.c_2 controlPoint) {
    this.owner = owner;
    this.controlPoint = controlPoint;
  }

}
