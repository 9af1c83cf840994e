/*
 * Provides one shared audio-focus listener that ignores the focus change value and only calls
 * StbApiBridge.doNothingElse().
 */
package com.telvovia.daltania.jsapi;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    static final AudioManager.OnAudioFocusChangeListener LISTENER = new AudioFocusListener();

    private AudioFocusListener() {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        StbApiBridge.doNothingElse();
    }
}
