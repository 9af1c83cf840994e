package com.telvovia.daltania.listeners;

/**
 * Screen controls (on-screen buttons or touch pad) as the main screen and the popup controller
 * drive them.
 */
public interface PlaybackListener {
    public void initControls();
    public void resetControls();
    public void prepareControls();
    public void showControls();
    public void onControlsShown();
}
