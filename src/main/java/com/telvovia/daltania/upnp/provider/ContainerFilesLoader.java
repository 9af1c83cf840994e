/*
 * Starts one UPnP browse when its a method is called with an emitter. It hands service.b().a a new
 * BrowseCallback for the DIRECT_CHILDREN of the given container id, carrying the segments, index
 * and flags so the callback knows how far along the path it is. Building the loader does no
 * network work.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import org.fourthline.cling.android.c_2;
import org.fourthline.cling.c.d.o;

final class ContainerFilesLoader implements b.b.m {

    private final UpnpMediaProvider provider;
    private final o parent;
    private final int depth;
    private final String[] segments;
    private final String id;
    private final int startIndex;
    private final c_2 upnpService;

    @Override
    public final void a(l emitter) {
        UpnpMediaProvider mediaProvider = this.provider;
        c_2 service = this.upnpService;
        o browsedService = this.parent;
        String containerId = this.id;
        int index = this.startIndex;
        String[] path = this.segments;
        int flags = this.depth;
        // The browsed service is passed both as the callback's service and as its container;
        // ChildFetcher hands that container back to getContainerFiles, so every deeper browse uses
        // the same service.
        service.b().a(new BrowseCallback(mediaProvider, browsedService, containerId, org.fourthline.cling.f.b.a_2.DIRECT_CHILDREN, emitter, index, path, flags, browsedService));
    }

    ContainerFilesLoader(UpnpMediaProvider provider, c_2 upnpService, o parent, String id, int startIndex, String[] segments, int depth) {
        this.provider = provider;
        this.upnpService = upnpService;
        this.parent = parent;
        this.id = id;
        this.startIndex = startIndex;
        this.segments = segments;
        this.depth = depth;
    }

}
