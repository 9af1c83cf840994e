/*
 * Declares accessors for a Cling c_2 object and an Android ServiceConnection.
 */
package com.telvovia.daltania.upnp.connection;

import android.content.ServiceConnection;

import org.fourthline.cling.android.c_2;

public interface UpnpServiceProvider {
    c_2 getUpnpService();

    ServiceConnection getServiceConnection();
}
