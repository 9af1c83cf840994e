// Stand-in for Cling's RemoteDevice (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteService;

public final class l extends c_2 {
    public l(RemoteDevice device) {
        super(device);
    }

    /** findServices */
    public n[] s() {
        RemoteService[] services = ((RemoteDevice) device).findServices();
        n[] result = new n[services.length];
        for (int i = 0; i < services.length; i++) {
            result[i] = new n(services[i]);
        }
        return result;
    }
}
