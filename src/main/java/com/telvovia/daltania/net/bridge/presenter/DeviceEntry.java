package com.telvovia.daltania.net.bridge.presenter;

/**
 * A user agent a firmware offers, under its id.
 */
public interface DeviceEntry {
    String getId();

    String getLabel();

    String getUserAgent();
}
