/*
 * Runs for every content.a() entry in BrowseCallback's descent branch, before the name filter. It
 * converts the entry through FileCache.addFile and stores it under the segments through startIndex
 * joined by slashes, followed by a slash and the entry's c() value.
 */
package com.telvovia.daltania.upnp.provider;

import com.a.a.a.b_2;

final class FileListCacher implements b_2 {

    private final BrowseCallback parent;
    private final int startIndex;
    private final String[] segments;

    @Override
    public final void a(Object value) {
        BrowseCallback callback = this.parent;
        String[] path = this.segments;
        int lastIndex = this.startIndex;
        // With segments dev, Music, Rock and startIndex 1, an entry whose c() is Jazz is stored as
        // dev/Music/Jazz.
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i <= lastIndex; ++i) {
            builder.append(path[i]);
            if(i < lastIndex) {
                builder.append("/");
            }
        }

        org.fourthline.cling.f.b.a.b_2 folder = (org.fourthline.cling.f.b.a.b_2)value;
        callback.provider.fileCache.addFile(builder.toString() + "/" + folder.c(), folder);
    }

    FileListCacher(BrowseCallback parent, String[] segments, int startIndex) {
        this.parent = parent;
        this.segments = segments;
        this.startIndex = startIndex;
    }
}
