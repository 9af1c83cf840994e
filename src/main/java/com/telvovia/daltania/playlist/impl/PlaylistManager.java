/*
 * Keeps playlist entries keyed by integer id, the id of the current item and a list index. addItem
 * wraps each item in a PlaylistEntry that points back at this manager. setContentId then selects
 * an item and passes it to itemsSubject, which getItemsSubject exposes.
 */
package com.telvovia.daltania.playlist.impl;

import android.util.Log;

import com.telvovia.daltania.playlist.api.DisplayRenderer;
import com.telvovia.daltania.playlist.api.PlaylistItem;

import java.util.HashMap;

public class PlaylistManager implements DisplayRenderer {

    private static final String TAG = PlaylistManager.class.getName();

    /**
     * Keyed by id, so adding the same id again replaces the earlier entry.
     */
    private HashMap<Integer, PlaylistItem> items = new HashMap<>();
    /**
     * Starts at 0, so getCurrentItem returns null until an item with id 0 exists or another id is
     * set.
     */
    private Integer currentId = 0;
    private int index = 0;
    private b.b.g.a_2<PlaylistItem> itemsSubject = b.b.g.a_2.b();

    @Override public final void clearItems() {
        this.items.clear();
    }

    @Override public final void addItem(int id, String title, String logo) {
        this.items.put(id, new PlaylistEntry(id, title, logo, this));
    }
    
    /**
     * The id is stored even when no item has it, so getCurrentItem then returns null; only a found
     * item is passed to itemsSubject, and a missing one is logged instead.
     */
    @Override public final void setContentId(Integer id) {
        this.currentId = id;
        PlaylistItem item = this.items.get(id);
        if(item != null) {
            this.itemsSubject.b_(item);
        } else {
            Log.e(TAG, "Playlist item not found. ID: " + id);
        }
    }

    @Override public final PlaylistItem getCurrentItem() {
        return this.items.get(this.currentId);
    }


    @Override public final void setListType(int index) {
        this.index = index;
    }

    @Override public final int getIndex() {
        return this.index;
    }

    @Override public final b.b.g.a_2<PlaylistItem> getItemsSubject() {
        return this.itemsSubject;
    }

}
