package com.telvovia.daltania.playlist.api;

/**
 * The portal's current list (channels or movies) as the Stalker replies fill it, and the item
 * being played.
 */
public interface DisplayRenderer {
    void clearItems();

    void addItem(int id, String title, String logo);

    void setContentId(Integer id);

    PlaylistItem getCurrentItem();

    void setListType(int type);

    int getIndex();

    b.b.g.a_2<PlaylistItem> getItemsSubject();
}
