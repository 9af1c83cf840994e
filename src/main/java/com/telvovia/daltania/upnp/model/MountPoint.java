/*
 * Browsable media source that finds containers by id and browses by path segments.
 */
package com.telvovia.daltania.upnp.model;

import b.b.k;

public interface MountPoint {

    MediaContainer getContainer(String id);

    k<? extends MediaItem> browse(String[] path);

}
