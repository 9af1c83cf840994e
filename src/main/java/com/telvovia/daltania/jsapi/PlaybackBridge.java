/*
 * Exposes TunerHelper's behaviour under this public type, built from a PlayerView host, and adds
 * no members.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

@SuppressWarnings("WeakerAccess")
public class PlaybackBridge extends TunerHelper {
    public PlaybackBridge(PlayerView host) {
        super(host);
    }
}
