/*
 * a() returns Helpers.getWifiIpAddress for host.appContext, read on each call, so it uses whatever
 * context DatabasePrefs.injectContext last stored.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.setup.Helpers;

final class ContextSupplier implements f_2 {
    private final BootEnvConfig host;

    ContextSupplier(BootEnvConfig host) {
        this.host = host;
    }

    @Override
    public final Object a() {
        return Helpers.getWifiIpAddress(host.appContext);
    }
}
