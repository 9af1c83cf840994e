/*
 * Declares the control surface of a video player: opening a MediaItem; start, pause, resume, stop
 * and seek; audio and subtitle tracks given as Settings2 values and chosen by index or stepped by
 * a shift; volume, mute and speed; aspect, fullscreen and full-display modes; placement on screen;
 * and release of the player and its engine.
 */
package com.telvovia.daltania.model;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.api.PlayerEvent;
import com.telvovia.daltania.player.api.ResultEvent;
import com.telvovia.daltania.player.api.VideoDimensions;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.playlist.api.DisplayRenderer;

import java.util.List;

public interface PlayerControl {
    void attachSurface(Surface surface, Activity activity);

    void pause();

    void setFullscreen(boolean enabled);

    void setAudioTrack(int i);

    void setFullDisplay(boolean enabled);

    void setSpeed(int i);

    void setAspectMode(int i);

    void setVolume(float f);

    boolean selectTrack(String str, boolean enabled, String str2);

    boolean isMuted();

    void enterFullscreen();

    void exitFullscreen();

    Settings2 getVideoTrack();

    /**
     * Takes a long, as getPosition and getDuration return; this interface does not fix the unit.
     */
    void seekTo(long position);

    void setSubtitleEncoding(String str);

    DisplayRenderer getPlaylist();

    void start();

    void relayoutFullDisplay();

    int getAspectMode();

    void stop();

    long getDuration();

    long getPosition();

    boolean isPlaying();

    int getBufferLoad();

    int getSpeed();

    float getVolume();

    String getSubtitleEncoding();

    boolean hasNativeVolume();

    boolean isFullDisplay();

    long getSessionActions();

    void previousTrack();

    void resume();

    String getUrl();

    void reset();

    void release();

    void releaseEngine();

    void setAuxInfo(boolean enabled);

    void mute();

    void unmute();

    List<Settings2> getAudioTracks();

    int getVideoHeight();

    /**
     * The video config is exchanged as one VideoDimensions value, while getVideoWidth and
     * getVideoHeight give single ints.
     */
    VideoDimensions getVideoConfig();

    Settings2 getSubtitleTrack();

    void setVideoConfig(VideoDimensions dimensions);

    int getVideoWidth();

    void setMediaInfo(MediaItem mediaItemInfo);

    void open(MediaItem mediaItemInfo);

    MediaItem getMediaInfo();

    Settings2 getAudioTrack();

    void setMuted(boolean enabled);

    List<Settings2> getSubtitleTracks();

    /**
     * Takes a relative shift, unlike setSubtitleTrack, which takes an index; stepAudioTrack does
     * the same for audio.
     */
    void stepSubtitleTrack(int shift);

    void setSubtitleTrack(int index);

    void stepAudioTrack(int shift);

    SurfaceView getSurfaceView();

    /**
     * State events and result events (messages) are delivered through these observables.
     */
    b.b.g.a_2<PlayerEvent> observeStates();

    void setDebug(boolean enabled);

    /**
     * Size and position, in that order: width, height, x, y.
     */
    void setBounds(int width, int height, int x, int y);

    b.b.g.a_2<ResultEvent> observeResults();

    /**
     * Like setBounds, and kept for leaving fullscreen.
     */
    void setVideoRect(int width, int height, int x, int y);
}
