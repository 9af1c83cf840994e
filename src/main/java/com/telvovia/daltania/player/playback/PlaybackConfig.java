package com.telvovia.daltania.player.playback;

import java.util.HashMap;

/**
 * A shared string map the JS bridges keep values in.
 */
public interface PlaybackConfig {
    HashMap<String, String> getCache();
}
