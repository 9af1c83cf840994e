/*
 * a() reads host.device's display resolution on each call and returns the text before the first
 * "x", so "1920x1080" gives "1920"; "tvsystem_res" is returned whole.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;

final class DisplayModeSupplier implements f_2 {
    private final BootEnvConfig host;

    DisplayModeSupplier(BootEnvConfig host) {
        this.host = host;
    }

    @Override
    public final Object a() {
        String resolution = host.device.getDisplayResolution();
        if (!"tvsystem_res".equals(resolution)) return resolution.split("x")[0];
        return resolution;
    }
}
