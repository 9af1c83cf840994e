/*
 * Pairs an index with an a_2 device for printing; index 3, for example, yields "[3] " followed by
 * the device's toString.
 */
package com.telvovia.upnp.device;

import android.annotation.SuppressLint;

public final class IndexedDevice {
    private org.fourthline.cling.c.c.a.a_2 device;
    private int index;

    /**
     * Silences Android lint's warning about String.format without an explicit Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("[%d] %s", index, device);
    }
}
