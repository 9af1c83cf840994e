// Stand-in for Cling's Registry (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.e;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.c.d.l;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.Registry;

public final class c_2 {
    private final Registry registry;

    public c_2(Registry registry) {
        this.registry = registry;
    }

    /** getRemoteDevices */
    public Collection<l> d() {
        // Each call builds new wrappers, so a device never comes back as the same object, unlike
        // Cling, which returns its stored devices.
        List<l> devices = new ArrayList<>();
        for (RemoteDevice device : registry.getRemoteDevices()) {
            devices.add(new l(device));
        }
        return devices;
    }

    /** getDevices */
    public Collection<org.fourthline.cling.c.d.c_2> e() {
        List<org.fourthline.cling.c.d.c_2> devices = new ArrayList<>();
        for (Device<?, ?, ?> device : registry.getDevices()) {
            devices.add(new org.fourthline.cling.c.d.c_2(device));
        }
        return devices;
    }
}
