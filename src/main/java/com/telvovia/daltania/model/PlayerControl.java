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

/**
 * Playback control over a surface. Track lists and selections use Settings2, and media details use
 * MediaItem.
 */
public interface PlayerControl {
    /**
     * Needs both the Surface and the Activity hosting it.
     */
    void attachSurface(Surface surface, Activity activity);

    void pause();

    void setFullscreen(boolean enabled);

    void setAudioIndex(int i);

    void setKeepAspect(boolean enabled);

    void setSpeed3(int i);

    void setVolume2(int i);

    void setSpeed2(float f);

    boolean selectTrack(String str, boolean enabled, String str2);

    boolean isFullscreen();

    void enterFullscreen();

    void exitFullscreen();

    Settings2 getSelectedAudio();

    void seekTo(long position);

    void setSource(String str);

    DisplayRenderer getState();

    void start();

    void stop();

    int getCurrentIndex();

    void pauseToggle();

    long getPosition();

    long getBufferedPosition();

    boolean isSeekable();

    int getBitrate();

    int getBufferPercent();

    float getRate();

    String getErrorMessage();

    boolean isBuffering();

    boolean isPlaying();

    long getDuration();

    void previousTrack();

    void nextTrack();

    String getSource();

    void reset();

    void release();

    void retry();

    void setAuxInfo(boolean enabled);

    void mute();

    void unmute();

    List<Settings2> getAudioTracks();

    int getVideoHeight();

    VideoDimensions getTrackInfo();

    Settings2 getSelectedVideo();

    void setTrackInfo(VideoDimensions dimensions);

    int getVideoWidth();

    void setMediaInfo(MediaItem mediaItemInfo);

    void open(MediaItem mediaItemInfo);

    MediaItem getMediaInfo();

    Settings2 getSelectedSubtitle();

    void setMuted(boolean enabled);

    List<Settings2> getSubtitleTracks();

    void setZoom(int zoom);

    void setSubtitleIndex(int index);

    void setAspect(int aspect);

    SurfaceView getSurfaceView();

    /**
     * Subtitle and audio events are delivered through these observe methods, not through getters.
     */
    b.b.g.a_2<PlayerEvent> observeSubtitles();

    void setDebug(boolean enabled);

    /**
     * Size and position, in that order: width, height, x, y.
     */
    void setBounds(int width, int height, int x, int y);

    b.b.g.a_2<ResultEvent> observeAudio();

    /**
     * Like setBounds, and kept for leaving fullscreen.
     */
    void setVideoRect(int width, int height, int x, int y);
}
