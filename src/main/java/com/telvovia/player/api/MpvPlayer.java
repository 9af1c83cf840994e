package com.telvovia.player.api;

import android.app.Activity;
import android.view.Surface;

import com.telvovia.daltania.database.MpvPlayerSettings;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.AbstractPlayer;
import com.telvovia.daltania.player.DeviceUtils;
import com.telvovia.daltania.player.MediaItem;
import com.telvovia.daltania.player.api.VideoDimensions;

import java.util.ArrayList;
import java.util.List;

import is.xyz.mpv.EventObserver;
import is.xyz.mpv.MPVLib;
import log.util.Logger;

/**
 * Player backed by mpv (MPVLib). mpv's events reach it through EventForwarder, which calls the
 * on* handlers below; updateState reads the track list when playback (re)starts.
 */
public class MpvPlayer extends AbstractPlayer {

    private List<Settings2> audioTracks = new ArrayList<>();

    private List<Settings2> subtitleTracks = new ArrayList<>();

    private Settings2 videoTrack = new MediaItem();

    public MpvPlayer() {
        this.settings.register(this);
        this.setupSurface();
        MPVLib.create(this.activity);
        applySettings();
        MPVLib.init();
        MPVLib.addObserver(new EventForwarder(this));
        this.settings.apply();
    }

    /** The MPV settings screen's row as mpv options; a text left empty keeps mpv's default. */
    private static void applySettings() {
        MpvPlayerSettings settings = android.a.b.a_2.a_3.p().getAppBinding().findById(MpvPlayerSettings.class, 1L);
        if (settings == null) {
            return;
        }
        MPVLib.setOptionString("hwdec", Boolean.TRUE.equals(settings.isLive()) ? "mediacodec-copy" : "no");
        if ("gradfun".equals(settings.getStreamUrl())) {
            MPVLib.setOptionString("vf", "gradfun");
        } else if ("gpu".equals(settings.getStreamUrl())) {
            MPVLib.setOptionString("deband", "yes");
        }
        String[][] texts = {{"video-sync", settings.getTitle()}, {"scale", settings.getSubtitleTrack()},
                {"dscale", settings.getAudioTrack()}, {"tscale", settings.getVideoCodec()}};
        for (String[] text : texts) {
            if (text[1] != null && !text[1].isEmpty()) {
                MPVLib.setOptionString(text[0], text[1]);
            }
        }
        MPVLib.setOptionString("interpolation", Boolean.TRUE.equals(settings.isMuted()) ? "yes" : "no");
        MPVLib.setOptionString("gpu-debug", Boolean.TRUE.equals(settings.isPaused()) ? "yes" : "no");
        MPVLib.setOptionString("vd-lavc-fast", Boolean.TRUE.equals(settings.isFullscreen()) ? "yes" : "no");
    }

    /** PLAYBACK_RESTART: prepared after loading, playing again after a seek. */
    static void onPlaybackRestart(MpvPlayer player) {
        player.setState(player.state == 13 || player.state == 7 ? 8 : 2);
    }

    /** PAUSE */
    static void onPause(MpvPlayer player) {
        player.setState(4);
    }

    /** UNPAUSE */
    static void onUnpause(MpvPlayer player) {
        player.setState(2);
    }

    /** VIDEO_RECONFIG: the video size, laid out with the aspect mode from the settings. */
    static void onVideoReconfig(MpvPlayer player) {
        Integer width = MPVLib.getPropertyInt("width");
        Integer height = MPVLib.getPropertyInt("height");
        if (width != null && height != null) {
            VideoDimensions trackInfo = player.getVideoConfig();
            trackInfo.setAspectMode(player.settings.getDefaultAspectMode());
            trackInfo.setVideoWidth(width);
            trackInfo.setVideoHeight(height);
            player.mainHandler.post(player::exitFullscreen);
        }
    }

    /** METADATA_UPDATE */
    static void onMetadataUpdate(MpvPlayer player) {
        player.setState(7);
    }

    /** SEEK */
    static void onSeek(MpvPlayer player) {
        player.setState(9);
    }

    /** END_FILE: an error if playback never started, else the end (a stop stays a stop). */
    static void onEndFile(MpvPlayer player) {
        if (player.state == 13 || player.state == 7) {
            player.setState(6);
        } else if (player.state != 5) {
            player.setState(1);
        }
        if (player.wakeLock.isHeld()) {
            player.wakeLock.release();
        }
    }

    /**
     * Reads mpv's track list: the video track, the audio tracks and the subtitle tracks.
     */
    public final void updateState() {
        List<Settings2> audio = new ArrayList<>();
        List<Settings2> subtitles = new ArrayList<>();
        Integer count = MPVLib.getPropertyInt("track-list/count");
        for (int i = 0; count != null && i < count; i++) {
            String type = MPVLib.getPropertyString("track-list/" + i + "/type");
            String title = MPVLib.getPropertyString("track-list/" + i + "/title");
            Settings2 track = new MediaItem(MPVLib.getPropertyInt("track-list/" + i + "/id"),
                    title == null || title.isEmpty() ? "unknown" : title,
                    DeviceUtils.parseLocale(MPVLib.getPropertyString("track-list/" + i + "/lang")));
            if ("video".equals(type)) {
                videoTrack = track;
            } else if ("audio".equals(type)) {
                audio.add(track);
            } else if ("sub".equals(type)) {
                subtitles.add(track);
            }
        }
        audioTracks = audio;
        subtitleTracks = subtitles;
    }

    private static Settings2 selected(List<Settings2> tracks, String property) {
        Integer id = MPVLib.getPropertyInt(property);
        for (Settings2 track : tracks) {
            if (id != null && track.getId() == id) {
                return track;
            }
        }
        return new MediaItem();
    }

    @Override
    public final void resume() {
        if (this.getUrl().isEmpty()) {
            this.setState(5);
        } else {
            MPVLib.setPropertyBoolean("pause", false);
        }
    }

    @Override
    public final void previousTrack() {
        String url = this.getCurrentSource().getUrl().c("");
        if (url.isEmpty()) {
            this.setState(5);
        } else {
            if (!this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            }
            this.attachSurface(this.surfaceHolder.getSurface(), this.activity);
            this.setState(13);
            this.engine.prepare();
            MPVLib.setPropertyBoolean("pause", false);
            MPVLib.command(new String[]{"loadfile", url});
        }
    }

    @Override
    public final void stop() {
        super.stop();
        this.setState(5);
        MPVLib.command(new String[]{"stop"});
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public final void start() {
        MPVLib.setPropertyBoolean("pause", true);
    }

    @Override
    public final void seekTo(long position) {
        MPVLib.command(new String[]{"seek", String.valueOf(position / 1000.0), "absolute"});
    }

    @Override
    public final long getDuration() {
        Integer duration = MPVLib.getPropertyInt("duration");
        return duration == null ? 0L : duration * 1000L;
    }

    @Override
    public final long getPosition() {
        Integer position = MPVLib.getPropertyInt("time-pos");
        return position == null ? 0L : position * 1000L;
    }

    @Override
    public final boolean isPlaying() {
        return this.state == 2 || this.state == 8 || this.state == 9;
    }

    @Override
    public final int getBufferLoad() {
        return 100;
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        if (surface != null && surface.isValid()) {
            MPVLib.attachSurface(surface);
        }
    }

    @Override
    public final void mute() {
        MPVLib.detachSurface();
    }

    @Override
    public final void unmute() {
    }

    @Override
    public final void setVolume(float volume) {
        Logger.warn("MpvPlayer doesn't support volume control", new Object[0]);
    }

    @Override
    public final void setAudioTrack(int index) {
        MPVLib.setPropertyInt("aid", index);
    }

    @Override
    public final void setSubtitleTrack(int index) {
        MPVLib.setPropertyInt("sid", index);
    }

    @Override
    public final Settings2 getVideoTrack() {
        return videoTrack;
    }

    @Override
    public final List<Settings2> getAudioTracks() {
        return audioTracks;
    }

    @Override
    public final Settings2 getAudioTrack() {
        return selected(audioTracks, "aid");
    }

    @Override
    public final List<Settings2> getSubtitleTracks() {
        return subtitleTracks;
    }

    @Override
    public final Settings2 getSubtitleTrack() {
        return selected(subtitleTracks, "sid");
    }

    @Override
    public final void setSpeed(int speed) {
    }

    @Override
    public final int getSpeed() {
        return 1;
    }

    @Override
    public final float getVolume() {
        return 0.0F;
    }

    @Override
    public final void setSubtitleEncoding(String encoding) {
    }

    @Override
    public final String getSubtitleEncoding() {
        return "utf-8";
    }

    @Override
    public final void releaseEngine() {
        MPVLib.destroy();
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public final boolean hasNativeVolume() {
        return false;
    }

    /**
     * Observer that passes mpv events on to the owning MpvPlayer, one private helper per event id.
     */
    private static final class EventForwarder implements EventObserver {

        private MpvPlayer player;

        EventForwarder(MpvPlayer player) {
            this.player = player;
        }

        @Override
        public void eventProperty(String property) {
        }

        @Override
        public void eventProperty(String property, Long value) {
        }

        @Override
        public void eventProperty(String property, Boolean value) {
        }

        @Override
        public void eventProperty(String property, String value) {
        }

        @Override
        public void event(int eventId) {
            // Event ids that are not listed here are ignored.
            switch (eventId) {
                case 7:
                    MpvPlayer.onEndFile(player);
                    break;
                case 12:
                    MpvPlayer.onPause(player);
                    break;
                case 13:
                    MpvPlayer.onUnpause(player);
                    break;
                case 17:
                    MpvPlayer.onVideoReconfig(player);
                    break;
                case 19:
                    MpvPlayer.onMetadataUpdate(player);
                    break;
                case 20:
                    MpvPlayer.onSeek(player);
                    break;
                // Event 21 is the only case that calls updateState, and it runs before onPlaybackRestart;
                // keep that order when editing.
                case 21:
                    player.updateState();
                    MpvPlayer.onPlaybackRestart(player);
                    break;
            }
        }
    }
}
