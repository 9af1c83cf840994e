/*
 * Hands playback of the current URL to another Android app through an ACTION_VIEW intent instead
 * of decoding it in-process. previousTrack builds and fires the intent and records state 8. If no
 * app can take the intent, stop records state 5. Seeking, volume, track and speed calls do
 * nothing, and the getters return fixed zeros, empty lists or fresh placeholder items. isPlaying
 * reads the same state field that these methods set, so it reflects what this class last recorded
 * rather than anything reported by the external app.
 */
package com.telvovia.daltania.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;

import com.telvovia.daltania.net.config.Settings2;

import log.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExternalPlayer extends AbstractPlayer {

    /**
     * Registers with the settings object inherited from AbstractPlayer, as IjkPlayer's constructor
     * also does.
     */
    public ExternalPlayer() {
        this.settings.register(this);
    }

    @Override
    public final void resume() {
        // The state set here is the one isPlaying checks, so isPlaying returns true after this
        // call until the state changes.
        this.setState(2);
    }

    @Override
    public final void previousTrack() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A URL made only of whitespace counts as empty, so nothing is launched, only an error is
        // logged, and the state is left as it was.
        if (this.getUrl().trim().isEmpty()) {
            Logger.error("URL is NULL");
        } else {
            // State 8 is set before launching, so if no activity is found, the stop call in the
            // catch block overwrites it with 5.
            this.setState(8);
            intent.setDataAndType(Uri.parse(this.getUrl()), "video/*");
            // Start position 0, a blank title and a request to return a result travel as extras;
            // how many of them the receiving app honours depends on that app.
            intent.putExtra("position", 0);
            intent.putExtra("title", "");
            intent.putExtra("return_result", true);
            intent.putExtra("secure_uri", true);
            try {
                // Request code 1002 identifies this launch when the result comes back to the
                // activity.
                this.activity.startActivityForResult(intent, 1002);
            } catch (ActivityNotFoundException e) {
                this.stop();
            }
        }
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
    }

    @Override
    public final void stop() {
        super.stop();
        this.setState(5);
    }

    @Override
    public final void pause() {
        super.pause();
    }

    @Override
    public final void start() {
        // Only records state 4; no signal reaches the external app.
        this.setState(4);
    }

    @Override
    public final void seekTo(long position) {
    }

    @Override
    public final void setSpeed(int speed) {
    }

    @Override
    public final void setVolume(float volume) {
    }

    @Override
    public final void mute() {
    }

    @Override
    public final void unmute() {
    }

    @Override
    public final void setAudioTrack(int index) {
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final int getBufferLoad() {
        return 0;
    }

    @Override
    public final void setSubtitleTrack(int index) {
    }

    @Override
    public final int getSpeed() {
        return 0;
    }

    @Override
    public final void setSubtitleEncoding(String encoding) {
    }

    @Override
    public final float getVolume() {
        return 0.0F;
    }

    @Override
    public final long getPosition() {
        return 0L;
    }

    @Override
    public final Settings2 getVideoTrack() {
        return new MediaItem();
    }

    @Override
    public final List<Settings2> getAudioTracks() {
        return new ArrayList<>();
    }

    @Override
    public final Settings2 getAudioTrack() {
        return new EmptyMediaItem();
    }

    @Override
    public final List<Settings2> getSubtitleTracks() {
        return new ArrayList<>();
    }

    @Override
    public final Settings2 getSubtitleTrack() {
        return new DefaultMediaItem();
    }

    @Override
    public final String getSubtitleEncoding() {
        return "utf-8";
    }

    @Override
    public final boolean isPlaying() {
        // True while playing: after the launch (8) or a resume (2), the states the bridges
        // both report as playing.
        return this.state == 2 || this.state == 8;
    }

    @Override
    public final void releaseEngine() {
    }

    @Override
    public final boolean hasNativeVolume() {
        return false;
    }
}
