/*
 * a_2 implementation wrapping a String; toString returns the raw value, so it prints unchanged,
 * for example inside IndexedDevice.
 */
package com.telvovia.upnp.device;

public final class TextId implements org.fourthline.cling.c.c.a.a_2 {
    private String value;

    public TextId(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
