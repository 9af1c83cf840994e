/*
 * Media item that also carries a list of ResourceInfo entries; getChildren returns the live list,
 * which UpnpMediaProvider.toContainer fills by adding to it.
 */
package com.telvovia.daltania.upnp.model;

import java.util.ArrayList;
import java.util.List;

public final class MediaContainer extends MediaItem {

    private List<ResourceInfo> children = new ArrayList<>();

    public MediaContainer(String id, String uri, String name) {
        super(id, uri, name);
    }

    public final List<ResourceInfo> getChildren() {
        return this.children;
    }
}
