/*
 * Runnable that makes the player leave and then re-enter fullscreen, and then invalidates the view
 * so it redraws.
 */
package com.telvovia.daltania.player;

import com.telvovia.daltania.model.PlayerView;

final class RefreshTask implements Runnable {
    private final AbstractPlayer target;
    private final PlayerView view;

    @Override
    public final void run() {
        AbstractPlayer player = target;
        PlayerView v = this.view;

        player.exitFullscreen();
        player.enterFullscreen();
        v.invalidate();
    }

    RefreshTask(AbstractPlayer player, PlayerView view) {
        target = player;
        this.view = view;
    }
}
