/*
 * a(Object) casts its argument to String and sets host.device's udpxy flag with
 * Boolean.parseBoolean, so only "true" in any letter case enables it.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;

final class HostBooleanSetter implements b_2 {
    private final BootEnvConfig host;

    HostBooleanSetter(BootEnvConfig host) {
        this.host = host;
    }

    @Override
    public final void a(Object string) {
        host.device.setUdpxyEnabled(Boolean.parseBoolean((String) string));
    }
}
