package com.appbrain.ads;

import android.util.Log;

import com.appbrain.AdOptions;
import com.appbrain.AdUnitId;

import java.io.Serializable;

/**
 * Class for the configuration options for showing interstitials.
 */
public final class InterstitialConfig implements Serializable {
    private final AdOptions.Settings settings;
    private final AdOptions.PrimaryMode primaryMode;
    private final AdOptions.SecondaryMode secondaryMode;
    private final String tag;
    private final AdUnitId interstitialAdId;

    /**
     * Creates a default configuration using all default options.
     */
    public InterstitialConfig() {
        this(null);
    }

    /**
     * Creates a new interstitial config from the specified ad options, or from
     * default options if none are given.
     */
    public InterstitialConfig(final AdOptions adOptions) {
        // A null argument falls back to a fresh AdOptions, so every field takes that object's
        // defaults.
        final AdOptions ao =
        		adOptions != null ? adOptions : new AdOptions();
        this.tag = ao.getTag();
        this.primaryMode = ao.getPrimaryMode();
        this.secondaryMode = ao.getSecondaryMode();
        this.settings = ao.getSettings();
        // The ad id is kept exactly as given. Use getSanitizedInterstitialAdId when a
        // non-interstitial id must be turned into null.
        this.interstitialAdId = ao.getAdUnitId();
    }

    /**
     * Returns a new config with the specified tag, and all other settings
     * copied from the specified config.
     */
    public InterstitialConfig(final InterstitialConfig conf, final String newTag) {
        // conf must not be null. newTag may be null. The Settings reference is shared with conf,
        // not copied.
        this.tag = newTag;
        this.primaryMode = conf.primaryMode;
        this.secondaryMode = conf.secondaryMode;
        this.settings = conf.settings;
        this.interstitialAdId = conf.interstitialAdId;
    }

    /**
     * Sanitizes the specified interstitial ad id. If an interstitial ad id is not null, but it is not an interstitial
     * id, then an error is logged and this method will return null. Otherwise it will return the specified
     * interstitial ad id.
     */
    public static AdUnitId sanitizeInterstitialId(final AdUnitId adId) {
        // A null id passes through unchanged. Only a non-null id that is not an interstitial id is
        // logged at ERROR under "AppBrain" and replaced with null.
        if (adId != null && !adId.isInterstitialId()) {
            final String message = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
            new IllegalStateException(message);
            Log.println(Log.ERROR, "AppBrain", message);
            return null;
        }
        return adId;
    }

    /**
     * Returns the primary mode.
     */
    public final AdOptions.PrimaryMode getPrimaryMode() {
        return this.primaryMode;
    }

    /**
     * Returns the secondary mode.
     */
    public final AdOptions.SecondaryMode getSecondaryMode() {
        return this.secondaryMode;
    }

    /**
     * Returns whether both the primary and the secondary mode are set to SMART.
     */
    public final boolean isSmart() {
        // Both modes must be SMART, so having only one of them SMART gives false.
        return this.primaryMode == AdOptions.PrimaryMode.SMART
                && this.secondaryMode == AdOptions.SecondaryMode.SMART;
    }

    /**
     * Returns the tag.
     */
    public final String getTag() {
        return this.tag;
    }

    /**
     * Returns the settings.
     */
    public final AdOptions.Settings getSettings() {
        return this.settings;
    }

    /**
     * Returns the interstitial ad id.
     */
    public final AdUnitId getInterstitialAdId() {
        return this.interstitialAdId;
    }

    /**
     * Returns the interstitial ad id, or null if it was not set or it is not an interstitial id.
     */
    public final AdUnitId getSanitizedInterstitialAdId() {
        // Sanitizing runs on every call, so a wrong id logs an error each time this is called.
        return sanitizeInterstitialId(interstitialAdId);
    }
}
