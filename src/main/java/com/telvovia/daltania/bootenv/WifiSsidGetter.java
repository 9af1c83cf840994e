package com.telvovia.daltania.bootenv;

import android.net.wifi.WifiInfo;

import com.a.a.a.f_2;

/**
 * Exposes the SSID of the WifiInfo captured when the getter was built.
 */
final class WifiSsidGetter implements f_2 {

    private final WifiInfo wifiInfo;

    private WifiSsidGetter(WifiInfo wi) {
        wifiInfo = wi;
    }

    static f_2 of(WifiInfo wi) {
        return new WifiSsidGetter(wi);
    }

    @Override
    public final Object a() {
        return wifiInfo.getSSID();
    }
}
