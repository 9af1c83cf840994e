/*
 * Holds the current playback state as an observable integer and turns a state number into the play
 * or pause drawable. setState stores the value and then calls a(5), and getState reads the stored
 * value back. getIcon does not read the stored field: it takes the state as its argument.
 */
package com.telvovia.daltania.gui.fragments.playback;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.a.b_2;
import android.support.v4.content.ContextCompat;

import com.azad.hama.pro.iptv.R;

public final class PlayPauseIconProvider extends b_2 {
    private final ObservableField<Integer> playbackState;
    private final Context context;

    public PlayPauseIconProvider(Context context) {
        // Starts at 4, a state that getIcon maps to the play icon.
        this.playbackState = new ObservableField<>(4);
        this.context = context;
    }

    public final Drawable getIcon(int state) {
        int iconRes;
        // States 4 to 6 show the play icon, all others the pause icon.
        switch (state) {
            case 4:
            case 5:
            case 6:
                iconRes = R.drawable.player_play_64;
                break;
            default:
                iconRes = R.drawable.player_pause_64;
                break;
        }

        // The drawable is resolved through the stored context on every call, so nothing is cached
        // here.
        return ContextCompat.getDrawable(context, iconRes);
    }

    public final void setState(int state) {
        playbackState.set(state);
        a(5);
    }

    public final int getState() {
        return playbackState.get();
    }
}
