// Stand-in for the ad SDK's banner size modes.
package com.appbrain.ads;

public final class Sizes {
    private Sizes() {
    }

    public enum Builder { RESPONSIVE }
}
