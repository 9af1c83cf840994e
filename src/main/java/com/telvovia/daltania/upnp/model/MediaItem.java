/*
 * Base for media entries, holding an id, a name and a uri; only the id and name have getters, and
 * the uri appears only in toString.
 */
package com.telvovia.daltania.upnp.model;

public abstract class MediaItem {

    private String id;
    private String name;
    private String uri;

    public MediaItem(String id, String uri, String name) {
        this.id = id;
        this.uri = uri;
        this.name = name;
    }

    /**
     * The uri doubles as the id, so items built this way are identified by their uri.
     */
    public MediaItem(String uri, String name) {
        this.uri = uri;
        this.id = uri;
        this.name = name;
    }

    @Override
    public String toString() {
        return "{id: " + id + ", name: " + name + ", uri: " + uri + "}";
    }


    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

}
