/*
 * Concrete media item; the two-argument constructor reuses the uri as the id.
 */
package com.telvovia.daltania.upnp.model;

public final class MediaFile extends MediaItem {

    public MediaFile(String id, String uri, String name) {
        super(id, uri, name);
    }

    public MediaFile(String uri, String name) {
        super(uri, name);
    }

}
