/*
 * Handles the reply to one browse of a container while a path is walked one segment per browse.
 * When startIndex is the last index, the reply's entries are cached, converted and passed to the
 * subscriber. Otherwise the content.a() entry whose c() value equals the next segment is passed to
 * ChildFetcher. ChildFetcher calls getContainerFiles, which builds another ContainerFilesLoader
 * and so another BrowseCallback one segment deeper.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.telvovia.daltania.upnp.model.MediaContainer;
import com.telvovia.daltania.upnp.model.MediaFile;

import org.fourthline.cling.c.a.d_2;
import org.fourthline.cling.c.d.o;
import org.fourthline.cling.f.b.a.b_2;
import org.fourthline.cling.f.b.b.e_2;

final class BrowseCallback extends org.fourthline.cling.f.a.a.a_2 {

    final UpnpMediaProvider provider;
    /**
     * Passed unchanged to every deeper browse, so the flags chosen at the start apply at the final
     * segment.
     */
    private int depth;
    /**
     * Index into segments of the container this browse covers; UpnpMediaProvider.browse starts at
     * 0 with container id "0" for the device segment.
     */
    private int startIndex;
    private String[] segments;
    private l subscriber;
    private o container;

    BrowseCallback(UpnpMediaProvider provider, o service, String containerId, org.fourthline.cling.f.b.a_2 browseFlag, l subscriber, int startIndex, String[] segments, int depth, o container) {
        super(service, containerId, browseFlag);
        this.provider = provider;
        this.subscriber = subscriber;
        this.startIndex = startIndex;
        this.segments = segments;
        this.depth = depth;
        this.container = container;
    }

    @Override
    public final void a(String message) {
        // The message is wrapped in a RuntimeException and handed to the subscriber's a method.
        this.subscriber.a(new RuntimeException(message));
    }

    @Override
    public final void a(d_2 invocation, org.fourthline.cling.f.b.d_2 content) {
        int index;
        // Example: for segments dev, Music, Rock with startIndex 0, the else branch looks for
        // Music. The browse of that entry has startIndex 1 and looks for Rock, and the next browse
        // has startIndex 2, which is the last index and emits.
        if(this.startIndex == this.segments.length - 1) {
            // Last path segment reached: emit items (flag 2) and folders (flag 1)
            if((this.depth & 2) == 2) {
                index = this.startIndex;
                // Each container entry is written to containerCache before it is converted for the
                // subscriber, so getContainer can later find it by its path key.
                ContainerCacheWriter cacheWriter = new ContainerCacheWriter(this, this.segments, index);
                com.a.a.d_2.a(content.b()).a(cacheWriter).a((com.a.a.a.c_2<e_2, MediaContainer>) item -> {
                    return UpnpMediaProvider.toContainer(item);
                    }).b(ContainerForwarder.of(this.subscriber));
            }

            index = this.startIndex;
            if((this.depth & 1) == 1) {
                // File entries are stored in fileCache under their path key, so a later browse of
                // that exact path can start from the cached entry's id instead of the root.
                com.a.a.d_2.a(content.a()).a(new ContainerFileCacher(this, this.segments, index)).a((com.a.a.a.c_2<b_2, MediaFile>) folder -> {
                    return UpnpMediaProvider.toMediaFile(folder);
                    }).b(FileForwarder.of(this.subscriber));
            }

            // Reached after both selected groups have been handed on; on the else branch the final
            // call is left to CompletionForwarder instead.
            this.subscriber.H_();
        } else {
            index = this.startIndex + 1;
            String name = this.segments[index];
            // The caching step runs before the filter, so every content.a() entry is cached, not
            // only the one matching name.
            b.b.k.a(content.a()).c(new FileListCacher(this, this.segments, index)).a((com.a.a.a.e_2<b_2>) folder -> {
                // Only entries whose c() value equals the next segment go on; if none matches, no
                // deeper browse starts.
                return folder.c().equals(name);
                }).a(new ChildFetcher(this, this.container, this.segments, index, this.depth)).a(ItemForwarder.of(this.subscriber), ErrorForwarder.of(this.subscriber), CompletionForwarder.of(this.subscriber));
        }

    }

    @Override
    public final void a(org.fourthline.cling.f.a.a.a_2.a_3 status) {
        // Status updates only go to h.a.a_2.a and do not reach the subscriber.
        h.a.a_2.a("UPnP status: " + status, new Object[0]);
    }
}
