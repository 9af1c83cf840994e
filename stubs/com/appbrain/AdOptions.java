// Stand-in for the ad SDK's interstitial options (defaults only: nothing sets them).
package com.appbrain;

import java.io.Serializable;

/**
 * Every getter returns a fixed default; tag, settings and ad unit are null.
 */
public final class AdOptions {
    public enum PrimaryMode { SMART }

    public enum SecondaryMode { SMART }

    public static final class Settings implements Serializable {
    }

    public String getTag() {
        return null;
    }

    public PrimaryMode getPrimaryMode() {
        return PrimaryMode.SMART;
    }

    public SecondaryMode getSecondaryMode() {
        return SecondaryMode.SMART;
    }

    public Settings getSettings() {
        return null;
    }

    public AdUnitId getAdUnitId() {
        return null;
    }
}
