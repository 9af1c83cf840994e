// Stand-in for Cling's DIDLContent (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.f.b;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.f.b.a.b_2;
import org.fourthline.cling.f.b.b.e_2;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

public final class d_2 {
    private final DIDLContent didl;

    public d_2(DIDLContent didl) {
        this.didl = didl;
    }

    /** getContainers */
    public List<b_2> a() {
        // Each call returns a fresh copy, so adding to it leaves the content unchanged, unlike
        // Cling, which returns its own live list.
        List<b_2> containers = new ArrayList<>();
        for (Container container : didl.getContainers()) {
            containers.add(new b_2(container));
        }
        return containers;
    }

    /** getItems */
    public List<e_2> b() {
        List<e_2> items = new ArrayList<>();
        for (Item item : didl.getItems()) {
            items.add(new e_2(item));
        }
        return items;
    }

    @Override
    public String toString() {
        return didl.getContainers().size() + " containers, " + didl.getItems().size() + " items";
    }
}
