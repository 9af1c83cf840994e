package com.telvovia.daltania.gui.menu;

import android.view.MenuItem;

import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.player.engine.PlayerOption;

final class MediaPlayerItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final MediaPlayerActionProvider provider;
    private final PlayerOption option;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MediaPlayerActionProvider provider = this.provider;

        Class playerClass = option.getPlayerClass();
        // Switches to the chosen player type, then plays the last stream again on it. Returns
        // false, so the click is not marked as handled.
        provider.playerController.getPlayer(playerClass).activate();
        provider.playerController.restartPlayback();
        PopupButtonsController.getInstance().showPopupButtons2(false);
        return false;
    }

    MediaPlayerItemClickListener(MediaPlayerActionProvider provider, PlayerOption option) {
        this.provider = provider;
        this.option = option;
    }
}
