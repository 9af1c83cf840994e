// Stand-in for Cling's DIDL Item (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.f.b.b;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.f.b.ax;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.Item;

public final class e_2 {
    private final Item item;

    public e_2(Item item) {
        this.item = item;
    }

    /** getId */
    public String a() {
        return item.getId();
    }

    /** getTitle */
    public String c() {
        return item.getTitle();
    }

    /** getResources */
    public List<ax> d() {
        List<ax> resources = new ArrayList<>();
        for (Res res : item.getResources()) {
            resources.add(new ax(res));
        }
        return resources;
    }
}
