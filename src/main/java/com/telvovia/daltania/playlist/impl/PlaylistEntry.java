/*
 * Playlist item holding an id, title and logo, exposed through PlaylistItem. Each entry keeps a
 * reference to the PlaylistManager that created it, so matching can read that manager's current
 * list index.
 */
package com.telvovia.daltania.playlist.impl;

import com.telvovia.daltania.playlist.api.PlaylistItem;

public class PlaylistEntry implements PlaylistItem {

    private int id;
    private String title;
    private String logo;
    /**
     * Shared by every entry the manager creates; matches reads the index at call time, so a later
     * setListType changes the result for entries that already exist.
     */
    private PlaylistManager manager;

    PlaylistEntry(int id, String title, String logo, PlaylistManager manager) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.manager = manager;
    }

    @Override public String toString() {
        return PlaylistEntry.class.getName() + " { id: " + this.id + ", title: " + this.title + ", logo: " + this.logo + "}";
    }

    @Override public final int getId() {
        return this.id;
    }

    @Override public final String getName() {
        return this.title;
    }

    @Override public final String getArtwork() {
        return this.logo;
    }

    /**
     * True only when both arguments equal this entry's id and the manager's current index; for
     * example, id 5 with manager index 2 matches (5, 2) but not (5, 0). A null itemId or index
     * throws NullPointerException.
     */
    @Override public final boolean matches(Integer itemId, Integer index) {
        return itemId.equals(this.id) && index.equals(this.manager.getIndex());
    }
}
