package com.telvovia.daltania.player;

import com.telvovia.daltania.player.api.PlayerEvent;

/**
 * A state code published by a player.
 */
public final class StateChangeEvent implements PlayerEvent {
    private final int type;
    private boolean handled;

    public StateChangeEvent(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void consume() {
        handled = true;
    }

    @Override
    public boolean isHandled() {
        return handled;
    }

    @Override
    public String toString() {
        return "StateChangeEvent(" + type + (handled ? ", handled)" : ")");
    }
}
