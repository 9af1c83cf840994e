package com.telvovia.daltania.common.session;

import com.telvovia.daltania.setup.AppBootstrap;

/**
 * Keys of the running portal session.
 */
public final class SessionKeys {
    private SessionKeys() {
    }

    /**
     * The device id of the active profile, the one the portal also gets from GetUID.
     */
    public static String current() {
        return AppBootstrap.getInstance().getProfile().getDeviceId();
    }
}
