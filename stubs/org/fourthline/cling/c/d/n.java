// Stand-in for Cling's RemoteService (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.RemoteService;

public final class n extends o {
    public n(RemoteService service) {
        super(service);
    }
}
