package com.telvovia.daltania.player;

import com.telvovia.daltania.player.api.ResultEvent;

/**
 * An error message for the user.
 */
public final class PlayerError implements ResultEvent {
    private final String message;

    public PlayerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
