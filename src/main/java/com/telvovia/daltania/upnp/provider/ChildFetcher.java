/*
 * Mapping step for BrowseCallback's descent. It turns a matched reply entry into the next browse
 * by calling getContainerFiles with the entry's a() value as the container id. The same service,
 * segments and flags are passed along, with the index of the segment that entry matched.
 */
package com.telvovia.daltania.upnp.provider;

import org.fourthline.cling.c.d.o;
import org.fourthline.cling.f.b.a.b_2;

final class ChildFetcher implements com.a.a.a.c_2 {

    private final BrowseCallback parent;
    private final String[] segments;
    private final int startIndex;
    private final o container;
    private final int depth;

    @Override
    public final Object a(Object value) {
        BrowseCallback callback = this.parent;
        o service = this.container;
        String[] path = this.segments;
        int index = this.startIndex;
        int flags = this.depth;
        // The value is cast to b_2, so only content.a() entries may reach this step; the result
        // includes getContainerFiles' IllegalStateException case when no UPnP service is
        // available.
        b_2 folder = (b_2)value;
        return callback.provider.getContainerFiles(service, folder.a(), path, index, flags);
    }

    ChildFetcher(BrowseCallback parent, o container, String[] segments, int startIndex, int depth) {
        this.parent = parent;
        this.container = container;
        this.segments = segments;
        this.startIndex = startIndex;
        this.depth = depth;
    }
}
