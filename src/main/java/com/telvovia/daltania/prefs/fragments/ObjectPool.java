/*
 * Provides static setters that write the dependency fields of the settings fragments, plus a
 * fixed-capacity last-in-first-out object pool. acquire returns the most recently released object,
 * or null when the pool is empty. release stores an object if there is room and throws if that
 * same instance is already held.
 */
package com.telvovia.daltania.prefs.fragments;

import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;

public class ObjectPool {

    /**
     * These setters assign package-private fields directly, so each must run before the fragment
     * code that reads the matching field.
     */
    public static void injectUpdateManager(
            final UpdateSettingsFragment fragment, final PlaybackScheduler updateManager) {
        fragment.updateManager = updateManager;
    }

    public static void injectProfilesManager(
            final ProfilesFragment fragment, final PreferenceStore profilesManager) {
        fragment.profilesManager = profilesManager;
    }

    public static void injectEntityManager(
            final ProfileSettingsFragment fragment, final PreferenceStore entityManager) {
        fragment.entityManager = entityManager;
    }

    public static void injectPlayerFactory(
            final ProfileSettingsFragment fragment, final PlaybackListener playerFactory) {
        fragment.playerFactory = playerFactory;
    }

    public static void injectAppSettings(
            final ProfileSettingsFragment fragment, final AppBootstrap appSettings) {
        fragment.appSettings = appSettings;
    }

    public static void injectSettingsManager(
            final CommonSettingsFragment fragment, final PreferenceStore settingsManager) {
        fragment.settingsManager = settingsManager;
    }

    public static void injectRemoteControlService(
            final CommonSettingsFragment fragment, final Lifecycle remoteControlService) {
        fragment.remoteControlService = remoteControlService;
    }

    /**
     * Capacity is fixed here; zero or a negative size is rejected.
     */
    public ObjectPool(final int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        } else {
            items = new Object[maxPoolSize];
        }
    }

    /**
     * Takes from the top, e.g. with size 3 it returns items[2] and size becomes 2. Nulling the
     * slot stops the pool from keeping a reference to an object it has handed out.
     */
    public Object acquire() {
        Object temp = null;
        if (size > 0) {
            int last = size - 1;
            temp = items[last];
            items[last] = null;
            --size;
        }
        return temp;
    }

    /**
     * Scans the filled slots by identity (!=, not equals), and a match throws
     * IllegalStateException. Otherwise the instance goes into items[size] if the pool is not full.
     * For example, a capacity-2 pool holding A and B returns false for release(C) without storing
     * it, and throws for release(A).
     */
    public boolean release(Object instance) {
        boolean overwriteItem = false;
        int i = 0;
        while (true) {
            if (i < this.size) {
                if (this.items[i] != instance) {
                    ++i;
                    continue;
                }

                overwriteItem = true;
            }

            if (overwriteItem) {
                throw new IllegalStateException("Already in the pool!");
            } else {
                boolean added = false;
                if (size < items.length) {
                    items[size] = instance;
                    ++size;
                    added = true;
                }

                return added;
            }
        }
    }

    /**
     * Counts the filled slots from index 0; slots at index size and above are always null.
     */
    private int size;

    private final Object[] items;
}
