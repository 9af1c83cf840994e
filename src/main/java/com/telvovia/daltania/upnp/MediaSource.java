/*
 * Mutable holder pairing a uri string with a path string.
 */
package com.telvovia.daltania.upnp;

public final class MediaSource {

    public String uri;
    public String path;

}
