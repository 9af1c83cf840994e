package com.telvovia.daltania.model;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.media.DisplayRenderer;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.player.media.ResultEvent;
import com.telvovia.daltania.player.media.SubtitleEvent;
import com.telvovia.daltania.player.media.VideoDimensions;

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

    void setAutoPlay(boolean enabled);

    void setAudioIndex(int i);

    void setDeinterlace(boolean enabled);

    void setDelay(int i);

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

    void setSubtitlesEnabled(boolean enabled);

    void mute();

    void unmute();

    List<Settings2> getAudioTracks();

    int getVideoHeight();

    VideoDimensions getTrackInfo();

    Settings2 getSelectedVideo();

    void setTrackInfo(VideoDimensions dimensions);

    int getVideoWidth();

    void setMediaInfo(MediaItem mediaItemInfo);

    void updateMediaInfo(MediaItem mediaItemInfo);

    MediaItem getMediaInfo();

    Settings2 getSelectedSubtitle();

    void setRepeat(boolean enabled);

    List<Settings2> getSubtitleTracks();

    void setZoom(int zoom);

    void setSubtitleIndex(int index);

    void setAspect(int aspect);

    SurfaceView getSurfaceView();

    /**
     * Subtitle and audio events are delivered through these observe methods, not through getters.
     */
    b.b.g.a_2<SubtitleEvent> observeSubtitles();

    void setShuffle(boolean enabled);

    /**
     * Position and size, in that order: x, y, width, height.
     */
    void setBounds(int x, int y, int width, int height);

    b.b.g.a_2<ResultEvent> observeAudio();

    /**
     * Margins in the order left, top, right, bottom.
     */
    void setMargins(int left, int top, int right, int bottom);
}
