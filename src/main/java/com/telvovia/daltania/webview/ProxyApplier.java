package com.telvovia.daltania.webview;

import com.telvovia.daltania.database.DBProfile;

import d.x;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.TimerTask;

final class ProxyApplier extends TimerTask {
    private DBProfile settings;
    private x.a_2 builder;

    ProxyApplier(DBProfile settings, x.a_2 builder) {
        this.settings = settings;
        this.builder = builder;
    }

    @Override
    public final void run() {
        try {
            Proxy appliedProxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(
                    settings.getProxyHost(),
                    settings.getProxyPort()));

            builder.a(appliedProxy);
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }
}
