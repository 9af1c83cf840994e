package com.telvovia.daltania.player.engine;

/**
 * A registered player type: its title (a string resource) and the class that plays it.
 * activate makes it the player in use.
 */
public interface PlayerOption {
    Class getPlayerClass();

    int getTitle();

    void activate();
}
