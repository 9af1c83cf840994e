// Stand-in for Cling's Device (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;

public class c_2 {
    final Device<?, ?, ?> device;

    public c_2(Device<?, ?, ?> device) {
        this.device = device;
    }

    /** getIdentity */
    public Identity a() {
        return new Identity();
    }

    /** getDetails */
    public Details d() {
        return new Details();
    }

    /** findServices */
    public o[] p() {
        Service<?, ?>[] services = device.findServices();
        o[] result = new o[services.length];
        for (int i = 0; i < services.length; i++) {
            result[i] = new o(services[i]);
        }
        return result;
    }

    public final class Identity {
        /** getUdn */
        public Udn a() {
            return new Udn();
        }
    }

    public final class Udn {
        /** the UDN as UPnP writes it ("uuid:...") */
        public String a() {
            return device.getIdentity().getUdn().toString();
        }
    }

    public final class Details {
        /** getFriendlyName */
        public String b() {
            return device.getDetails().getFriendlyName();
        }
    }
}
