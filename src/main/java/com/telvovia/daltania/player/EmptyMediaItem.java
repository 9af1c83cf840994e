/*
 * A MediaItem subclass that keeps every base-class default value.
 */
package com.telvovia.daltania.player;

public final class EmptyMediaItem extends MediaItem {
    public EmptyMediaItem() {
        super();
    }
}
