/*
 * Given a control point, takes the e() collection of its a() value and keeps the devices whose UDN
 * exactly equals searchName. It expands those devices into their services via p and keeps the
 * ContentDirectory services. DeviceContentMapper then maps each of these to a browse of root
 * object "0".
 */
package com.telvovia.daltania.jsapi;

import b.b.k;

import com.a.a.a.e_2;

import org.fourthline.cling.c.d.o;

final class ServerSearchFunction implements com.a.a.a.c_2 {

  private final UpnpBridge owner;

  private final String searchName;

  @Override
  public final Object a(Object param) {
    return k.a(((org.fourthline.cling.android.c_2) param).a())
        .b(org.fourthline.cling.e.c_2::e)
        .a((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, k>) k::a)
        .a((e_2<org.fourthline.cling.c.d.c_2>) device -> UpnpBridge.matchesUdn(searchName, device))
        .b((com.a.a.a.c_2<org.fourthline.cling.c.d.c_2, o[]>) org.fourthline.cling.c.d.c_2::p)
        .a((com.a.a.a.c_2) (com.a.a.a.c_2<Object[], k>) k::a)
        .a((e_2<o>) UpnpBridge::isContentDirectory)
        .a(new DeviceContentMapper(owner, (org.fourthline.cling.android.c_2) param));
  }

  ServerSearchFunction(UpnpBridge owner, String searchName) {
    this.owner = owner;
    this.searchName = searchName;
  }

}
