/*
 * Holds the Android UPnP service binder for the rest of the app. getServiceConnection gives the
 * ServiceConnection to bind with, and getUpnpService returns the bound service, or null before
 * connection and after disconnection.
 */
package com.telvovia.daltania.upnp.provider;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;

import org.fourthline.cling.android.c_2;

public final class UpnpServiceHolder implements UpnpServiceProvider {

    private ServiceConnection connection;
    private c_2 service = null;

    public UpnpServiceHolder() {
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                // The binder is cast to c_2, so binding this connection to a service with another
                // binder type throws ClassCastException here.
                UpnpServiceHolder.this.service = (c_2)binder;
                UpnpServiceHolder.this.service.b().a(new org.fourthline.cling.c.c.d.u());
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                // While this is null, UpnpMediaProvider fails browse and getContainerFiles with
                // IllegalStateException.
                UpnpServiceHolder.this.service = null;
            }
        };
    }


    @Override
    public final c_2 getUpnpService() {
        return this.service;
    }

    @Override
    public final ServiceConnection getServiceConnection() {
        return this.connection;
    }
}
