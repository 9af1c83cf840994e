/*
 * Runs for each container entry on BrowseCallback's last segment. It converts the entry with
 * toContainer and stores it in the provider's containerCache under a slash-joined path key, which
 * UpnpMediaProvider.getContainer reads back.
 */
package com.telvovia.daltania.upnp.provider;

import com.a.a.a.b_2;
import com.telvovia.daltania.upnp.model.MediaContainer;

import org.fourthline.cling.f.b.b.e_2;

final class ContainerCacheWriter implements b_2 {

    private final BrowseCallback parent;
    private final String[] segments;
    private final int depth;

    @Override
    public final void a(Object value) {
        BrowseCallback callback = this.parent;
        String[] path = this.segments;
        // Despite the field name, this holds the last segment index to include in the key.
        int lastIndex = this.depth;
        e_2 item = (e_2)value;
        UpnpMediaProvider.ContainerCache cache = callback.provider.containerCache;
        // Cache key is the path up to lastIndex followed by the item's name
        StringBuilder builder = new StringBuilder();
        // Example: segments dev, Music, Rock with lastIndex 2 give prefix dev/Music/Rock, so an
        // entry whose c() is Live is stored as dev/Music/Rock/Live; a lastIndex past the array end
        // throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i <= lastIndex; ++i) {
            builder.append(path[i]);
            if(i < lastIndex) {
                builder.append("/");
            }
        }

        String prefix = builder.toString();
        String key = prefix + "/" + item.c();
        // This object is separate from the one the subscriber gets, since BrowseCallback calls
        // toContainer again after this step.
        MediaContainer container = UpnpMediaProvider.toContainer(item);
        cache.cache.put(key, container);
    }

    ContainerCacheWriter(BrowseCallback parent, String[] segments, int depth) {
        this.parent = parent;
        this.segments = segments;
        this.depth = depth;
    }
}
