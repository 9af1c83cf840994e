package com.telvovia.daltania.player.api;

/**
 * A message a player reports to the user.
 */
public interface ResultEvent {
    String getMessage();
}
