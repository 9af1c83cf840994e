/*
 * Keeps one player control and one subtitle track, and on click passes them to
 * SubtitleLanguageActionProvider.selectSubtitleTrack, returning its true result. The track is
 * fixed at construction, so later changes to the track list do not affect this listener.
 */
package com.telvovia.daltania.gui.menu;

import android.view.MenuItem;

import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.net.config.Settings2;

final class SubtitleTrackClickListener implements MenuItem.OnMenuItemClickListener {
    private final PlayerControl controller;
    private final Settings2 track;

    SubtitleTrackClickListener(PlayerControl controller, Settings2 track) {
        this.controller = controller;
        this.track = track;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return SubtitleLanguageActionProvider.selectSubtitleTrack(controller, track);
    }
}
