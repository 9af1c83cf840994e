package com.telvovia.daltania.api;

/**
 * What the main activity asks of the application when it starts.
 */
public interface AppLifecycle {

    void checkDeviceId();
}
