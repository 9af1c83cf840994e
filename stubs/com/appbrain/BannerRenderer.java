// Stand-in for the ad SDK's banner host that a banner config loads and pauses.
package com.appbrain;

public interface BannerRenderer {
    void load();

    void setPaused(boolean paused);
}
