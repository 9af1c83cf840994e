// Stand-in for Cling's DIDL Container (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.f.b.a;

import org.jupnp.support.model.container.Container;

public final class b_2 {
    private final Container container;

    public b_2(Container container) {
        this.container = container;
    }

    /** getId */
    public String a() {
        return container.getId();
    }

    /** getParentID */
    public String b() {
        return container.getParentID();
    }

    /** getTitle */
    public String c() {
        return container.getTitle();
    }
}
