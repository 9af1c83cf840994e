package com.telvovia.daltania.playlist.api;

/**
 * A channel or movie of the portal's current list.
 */
public interface PlaylistItem {
    int getId();

    String getName();

    String getArtwork();

    boolean matches(Integer itemId, Integer listType);
}
