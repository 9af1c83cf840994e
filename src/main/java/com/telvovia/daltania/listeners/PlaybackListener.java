package com.telvovia.daltania.listeners;

/**
 * Callbacks for player lifecycle events, one method for each transition.
 */
public interface PlaybackListener {
    public void onStart();
    public void onStop();
    public void onRelease();
    public void onPrepare();
    public void onError();
}
