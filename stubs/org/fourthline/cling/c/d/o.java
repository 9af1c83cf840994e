// Stand-in for Cling's Service (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.Service;

public class o {
    public final Service<?, ?> service;

    public o(Service<?, ?> service) {
        this.service = service;
    }

    /** getServiceType */
    public Type d() {
        return new Type();
    }

    @Override
    public String toString() {
        return service.toString();
    }

    public final class Type {
        /** getType, e.g. "ContentDirectory" */
        public String b() {
            return service.getServiceType().getType();
        }
    }
}
