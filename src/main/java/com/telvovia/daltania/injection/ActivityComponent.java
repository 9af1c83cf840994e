package com.telvovia.daltania.injection;

import com.telvovia.daltania.player.AbstractPlayer;

/**
 * Fills a player's dependencies from the activity and the app-wide modules.
 */
public interface ActivityComponent {

    void injectMembers(AbstractPlayer player);
}
