package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;

final class PortalSaveCallback implements b_2 {

    private final BootEnvConfig owner;

    @Override
    public final void a(Object p) {
        BootEnvConfig be = owner;
        // The timezone must be set first so that the update sees the new value.
        be.device.setTimezone((String) p);
        be.envVars.update(be.device);
    }

    PortalSaveCallback(BootEnvConfig bec) {
        owner = bec;
    }
}
