/*
 * Single shared instance holding one string-to-string map. getCache returns that live map, so
 * every caller sees the others' writes.
 */
package com.telvovia.daltania.player;

import com.telvovia.daltania.player.playback.PlaybackConfig;

import java.util.HashMap;

public final class SettingsCache implements PlaybackConfig {
    private static volatile SettingsCache instance;

    private SettingsCache() {

    }

    public static SettingsCache getInstance() {
        SettingsCache inst = instance;

        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if (inst == null) {
            synchronized (SettingsCache.class) {
                inst = instance;
                if (inst == null) {
                    instance = new SettingsCache();
                }
            }
        }

        return instance;
    }

    private HashMap<String, String> cache = new HashMap<>();

    @Override
    public final HashMap<String, String> getCache() {
        return cache;
    }
}
