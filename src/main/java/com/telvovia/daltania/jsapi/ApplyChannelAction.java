/*
 * Callback that ignores its argument and, on every call, hands the player control and settings
 * fixed at construction to StbApiBridge.selectSubtitleTrack.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.net.config.Settings2;

final class ApplyChannelAction implements b_2 {
    private final PlayerControl device;
    private final Settings2 scanSettings;

    ApplyChannelAction(PlayerControl playerControl, Settings2 settings2) {
        this.device = playerControl;
        this.scanSettings = settings2;
    }

    @Override
    public final void a(Object o) {
        StbApiBridge.selectSubtitleTrack(this.device, this.scanSettings);
    }
}
