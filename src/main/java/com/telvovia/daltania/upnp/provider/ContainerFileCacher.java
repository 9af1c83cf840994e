/*
 * Runs for each file entry on BrowseCallback's last segment. It converts the entry through
 * FileCache.addFile and stores it under the segments through startIndex joined by slashes,
 * followed by a slash and the entry's c() value.
 */
package com.telvovia.daltania.upnp.provider;

import com.a.a.a.b_2;

final class ContainerFileCacher implements b_2 {

    private final BrowseCallback parent;
    private final int startIndex;
    private final String[] segments;

    @Override
    public final void a(Object value) {
        BrowseCallback callback = this.parent;
        String[] path = this.segments;
        int lastIndex = this.startIndex;
        StringBuilder builder = new StringBuilder();
        // For segments dev, Music and startIndex 1, an entry whose c() is Rock is keyed
        // dev/Music/Rock, the same string browse builds with TextUtils.join for the path dev,
        // Music, Rock.
        for(int i = 0; i <= lastIndex; ++i) {
            builder.append(path[i]);
            if(i < lastIndex) {
                builder.append("/");
            }
        }

        org.fourthline.cling.f.b.a.b_2 folder = (org.fourthline.cling.f.b.a.b_2)value;
        // The cache keeps at most 50 entries, so an evicted key sends browse back to starting from
        // container 0.
        callback.provider.fileCache.addFile(builder.toString() + "/" + folder.c(), folder);
    }

    ContainerFileCacher(BrowseCallback parent, String[] segments, int startIndex) {
        this.parent = parent;
        this.segments = segments;
        this.startIndex = startIndex;
    }
}
