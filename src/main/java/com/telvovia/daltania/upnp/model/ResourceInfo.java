/*
 * Mutable record of one resource of a container, filled field by field in
 * UpnpMediaProvider.toContainer; info starts as an empty string and the other fields start null.
 */
package com.telvovia.daltania.upnp.model;

import java.net.URI;

public final class ResourceInfo {

    public String info = "";
    public Long bitrate;
    public Long duration;
    public Long size;
    public String parentId;
    public String mimeType;
    public Long timestamp;
    public URI uri;
    public Long height;
    public Long width;
    public String title;
    public String resolution;
    public String artist;
    public String album;
    public String albumArtUrl;

}
