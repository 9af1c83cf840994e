/*
 * Plays streams in-process with the ijkplayer IjkMediaPlayer engine. previousTrack disposes of any
 * old engine through resetPlayer, sets the data source, attaches the surface on the UI thread and
 * calls prepareAsync. The engine's callbacks then come back through small listener classes into
 * handleVideoSize, handleInfo, handlePrepared and handleSeekComplete, while inline lambdas handle
 * errors and completion. These handlers drive the inherited state field through setState and start
 * playback once preparation ends. A wake lock is taken for each load and is released by stop,
 * start, resetPlayer, releaseEngine and on a failed load.
 */
package com.telvovia.daltania.player;

import android.app.Activity;
import android.view.Surface;
import android.view.View;

import com.annimon.stream.Optional;
import com.azad.hama.pro.iptv.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.api.VideoDimensions;

import log.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends AbstractPlayer {

    /**
     * The live engine; resetPlayer replaces it with a fresh instance, so the listener fields below
     * are bound again on each load.
     */
    private IjkMediaPlayer player;

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;

    private IMediaPlayer.OnBufferingUpdateListener bufferingListener;

    private IMediaPlayer.OnInfoListener infoListener;

    /**
     * Maps the engine's error code to a name for the log, stops playback, resets the engine and
     * records state 6. Codes it does not know are logged as their raw value. Returning true marks
     * the error as handled by this listener.
     */
    private IMediaPlayer.OnErrorListener errorListener = (player, what, extra) -> {
        String errorMessage;

        switch (what) {
            case 100:
                errorMessage = "MEDIA_ERROR_SERVER_DIED";
                this.getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case 200:
                errorMessage = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                this.getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            case 1:
                errorMessage = "MEDIA_ERROR_UNKNOWN";
                this.getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case -1007:
                errorMessage = "MEDIA_ERROR_MALFORMED";
                this.getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            case -110:
                errorMessage = "MEDIA_ERROR_TIMED_OUT";
                this.getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            case -1004:
                errorMessage = "MEDIA_ERROR_IO";
                this.getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;
            case -1010:
                errorMessage = "MEDIA_ERROR_UNSUPPORTED";
                this.getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            default:
                errorMessage = "HZ what " + what;
                break;
        }

        Logger.error("Video error: " + errorMessage + ", what = " + mediaErrorName(player, what) + ", extra: " + extra);

        // An IllegalStateException from stop is caught so that the reset and the state change
        // below still run.
        try {
            this.stop();
        } catch (IllegalStateException e) {
            ThrowableExtension.printStackTrace(e);
        }

        player.reset();
        this.setState(6);

        return true;
    };

    private IMediaPlayer.OnCompletionListener completionListener;

    private IMediaPlayer.OnPreparedListener preparedListener;

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    /**
     * Static, so every IjkPlayer instance shares these lists; the static block fills each one once
     * with a single "unknown" item at index 0.
     */
    private static List<Settings2> audioTracks;

    private static List<Settings2> subtitleTracks;

    private static List<Settings2> spuTracks;

    static {
        audioTracks = new ArrayList<>();
        audioTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
        spuTracks = new ArrayList<>();
        spuTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
        subtitleTracks = new ArrayList<>();
        subtitleTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
    }

    /**
     * The listeners are built before resetPlayer runs because resetPlayer attaches these fields to
     * the new engine; in the reverse order the first engine would receive null listeners.
     */
    public IjkPlayer() {
        this.player = null;
        this.videoSizeListener = new VideoSizeListener(this);
        this.bufferingListener = BufferingListener.INSTANCE;
        this.infoListener = new InfoListener(this);
        // When a stream ends, the engine is reset to idle and state 1 is recorded.
        this.completionListener = (player) -> {
            player.reset();
            this.setState(1);
        };
        this.preparedListener = new PreparedListener(this);
        this.seekCompleteListener = new SeekCompleteListener(this);
        this.settings.register(this);
        this.setupSurface();
        this.resetPlayer();
    }

    /**
     * Disposes of any previous engine and creates a newly configured one; the constructor and
     * every load through previousTrack pass through here.
     */
    private void resetPlayer() {
        // The wake lock is released first, so it is not left held across the teardown of the old
        // engine.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

        if (this.player != null) {
            // The surface is detached before reset and release, and the reference is cleared
            // afterwards.
            this.player.setSurface(null);
            this.player.reset();
            this.player.release();
            // The surface view's visibility is toggled on the UI thread because Android views may
            // only be changed there.
            this.activity.runOnUiThread(() -> {
                if (this.surfaceView != null) {
                    this.surfaceView.setVisibility(View.GONE);
                    this.surfaceView.setVisibility(View.VISIBLE);
                }

            });
            this.player = null;
        }

        this.player = new IjkMediaPlayer();
        // Stream type 3 is Android's music stream, AudioManager.STREAM_MUSIC.
        this.player.setAudioStreamType(3);
        this.player.setOnVideoSizeChangedListener(this.videoSizeListener);
        this.player.setOnBufferingUpdateListener(this.bufferingListener);
        this.player.setOnInfoListener(this.infoListener);
        this.player.setOnErrorListener(this.errorListener);
        this.player.setOnSeekCompleteListener(this.seekCompleteListener);
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnCompletionListener(this.completionListener);
        IjkMediaPlayer.native_setLogLevel(6);
        // These options turn on MediaCodec hardware decoding for all videos and for the listed
        // codecs, and vf0 adds FFmpeg's yadif deinterlace filter.
        this.player.setOption(4, "mediacodec", 1L);
        this.player.setOption(4, "mediacodec-all-videos", 1L);
        this.player.setOption(4, "mediacodec-mpeg2", 1L);
        this.player.setOption(4, "mediacodec-mpeg4", 1L);
        this.player.setOption(4, "mediacodec-avc", 1L);
        this.player.setOption(4, "mediacodec-hevc", 1L);
        this.player.setOption(4, "vf0", "yadif=1:-1:1");
        // The inherited libVersion value is sent as the HTTP user-agent.
        this.player.setOption(1, "user-agent", libVersion);
        // Settings are applied only after the engine and its options exist.
        this.settings.apply();
    }

    /**
     * Acts only when the reported size differs from the stored video config. It then resets the
     * aspect mode to the settings default, stores the size as both the video size and the display
     * size, and posts exitFullscreen to the main handler. Example: a switch from 1280x720 to
     * 1920x1080 triggers the update, while a repeated report of 1920x1080 does nothing.
     */
    final void handleVideoSize(IMediaPlayer player, int width, int height) {
        VideoDimensions trackInfo;
        if ((trackInfo = this.getVideoConfig()).getVideoWidth() != width || trackInfo.getVideoHeight() != height) {
            trackInfo.setAspectMode(this.settings.getDefaultAspectMode());
            trackInfo.setVideoWidth(width);
            trackInfo.setVideoHeight(height);
            trackInfo.setDisplayWidth(width);
            trackInfo.setDisplayHeight(height);
            this.mainHandler.post(this::exitFullscreen);
        }
    }

    /**
     * Empty, because buffering progress is not tracked.
     */
    static final void handleBufferingUpdate() {
    }

    /**
     * Names each info code, but the text goes unused. Only four codes change state: 100 sets 6,
     * 701 (buffering start) sets 11, 802 sets 4 and -1010 sets 14. Code 702 (buffering end) leaves
     * state 11 in place until another event replaces it. The method always returns true.
     */
    final boolean handleInfo(int what, int extra) {
        String text;
        switch (what) {
            case 1:
                text = "MEDIA_INFO_UNKNOWN";
                break;
            case 100:
                text = "MEDIA_ERROR_SERVER_DIED";
                this.setState(6);
                break;
            case 702:
                text = "MEDIA_INFO_BUFFERING_END:";
                break;
            case 3:
                text = "MEDIA_INFO_VIDEO_RENDERING_START:";
                break;
            case 701:
                text = "MEDIA_INFO_BUFFERING_START:";
                this.setState(11);
                break;
            case 10001:
                text = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
                break;
            case 800:
                text = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            case 801:
                text = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case 802:
                text = "MEDIA_INFO_METADATA_UPDATE:";
                if (this.player.isPlaying()) {
                    this.player.getDuration();
                }

                this.setState(4);
                break;
            case 901:
                text = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;
            case 902:
                text = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;
            case 700:
                text = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            case 10002:
                text = "MEDIA_INFO_AUDIO_RENDERING_START";
                break;
            case 703:
                text = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;
            case -1010:
                text = "EVENT_FORMAT_NOT_SUPPORTED";
                this.setState(14);
                break;
            default:
                text = "default";
                break;
        }

        return true;
    }

    /**
     * Records state 9 after any seek, including the resume seek that handlePrepared issues.
     */
    final void handleSeekComplete() {
        this.setState(9);
    }

    /**
     * Runs when prepareAsync finishes. The engine is started only if a URL is set, but state 8 is
     * recorded either way. A saved position from the current source is then sought to only when it
     * is positive, so a null or 0 position plays from the beginning.
     */
    final void handlePrepared() {
        if (!this.getUrl().isEmpty()) {
            this.player.start();
        }

        this.setState(8);
        this.getCurrentSource().getPosition().filter((Long position) -> position != null && position > 0L).ifPresent(this::seekTo);
    }

    /**
     * With no URL the state becomes 5. Otherwise the engine is started again, and any
     * IllegalStateException is only logged. The state is not changed on this path.
     */
    @Override
    public final void resume() {
        if (this.getUrl().isEmpty()) {
            this.setState(5);
        } else {
            try {
                this.player.start();
            } catch (IllegalStateException e) {
                Logger.error(String.valueOf(e));
            }
        }

    }

    /**
     * Loads and starts the current source's URL; if that URL is absent or empty, only state 5 is
     * recorded.
     */
    @Override
    public final void previousTrack() {
        Optional<String> source;
        if (!(source = this.getCurrentSource().getUrl()).filter((String text) -> !text.isEmpty()).isPresent()) {
            this.setState(5);
        } else {
            // A playing engine is stopped first, which also releases the multicast lock and the
            // wake lock.
            if (this.player.isPlaying()) {
                this.stop();
            }

            try {
                // A fresh player is needed because setDataSource is only accepted in the idle
                // state. Stop and the reset drop the wake lock, so it is taken after them.
                this.resetPlayer();
                if (!this.wakeLock.isHeld()) {
                    this.wakeLock.acquire();
                }
                // The header map is empty, so no extra request headers are sent with the data
                // source.
                HashMap<String, String> headers = new HashMap<>();
                this.player.setDataSource((String) source.get(), headers);
                // The surface comes from the holder and is attached through runOnUiThread, which
                // can defer the work when called off the UI thread, so it may land after
                // prepareAsync.
                this.activity.runOnUiThread(() -> this.attachSurface(this.surfaceHolder.getSurface(), this.activity));
                // State 13 is recorded before preparation; handlePrepared later moves it to 8, or
                // the error listener moves it to 6.
                this.setState(13);
                this.engine.prepare();
                // Returns at once; handlePrepared or the error listener follows.
                this.player.prepareAsync();
            } catch (IllegalStateException | IOException e) {
                ThrowableExtension.printStackTrace(e);
                // The wake lock taken for this load is released, so a failed load does not leave
                // it held.
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            }

        }
    }

    /**
     * Runs the base stop, then stops a playing engine (releasing the multicast lock first) or only
     * resets an idle one. Any engine exception is printed and ignored, so the wake lock is still
     * released afterwards.
     */
    @Override
    public final void stop() {
        super.stop();

        try {
            if (this.player.isPlaying()) {
                DeviceUtils.releaseMulticastLock();
                this.player.stop();
                this.player.reset();
            } else {
                this.player.reset();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    /**
     * Pauses a playing engine and records state 4; an engine that is not playing leaves the state
     * unchanged. The wake lock is released in both cases.
     */
    @Override
    public final void start() {
        if (this.player.isPlaying()) {
            this.player.pause();
            this.setState(4);
        }

        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    @Override
    public final void seekTo(long position) {
        // The long is cast to int, so only positions up to Integer.MAX_VALUE keep their value.
        this.player.seekTo((int) position);
    }

    @Override
    public final long getDuration() {
        long duration;
        try {
            // Takes the larger of the engine's duration and the metadata duration converted from
            // microseconds to milliseconds. Example: an engine duration of 0 and an mDurationUS of
            // 5,400,000,000 give 5,400,000.
            duration = Math.max(this.player.getDuration(), this.player.getMediaInfo().mMeta.mDurationUS / 1000L);
        } catch (IllegalStateException | NullPointerException e) {
            // Querying in an invalid player state, or before the media is known, yields 0 rather
            // than an exception.
            duration = 0L;
        }

        return duration;
    }

    @Override
    public final int getBufferLoad() {
        // A fixed 100 is returned, since this class keeps no buffering figure.
        return 100;
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        try {
            // Only a valid surface is applied, and the engine is cleared to null first so the new
            // surface replaces the old one.
            if (surface.isValid()) {
                this.player.setSurface((Surface) null);
                this.player.setSurface(surface);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public final void mute() {
        try {
            this.player.setDisplay(null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public final void unmute() {
    }


    @Override
    public final void setVolume(float volume) {
        Logger.warn("IjkPlayer doesn't support volume control", new Object[0]);
    }

    @Override
    public final void setAudioTrack(int index) {
    }

    @Override
    public final long getPosition() {
        // Position in milliseconds, as the engine reports it.
        return this.player.getCurrentPosition();
    }

    @Override
    public final Settings2 getVideoTrack() {
        return audioTracks.get(0);
    }

    @Override
    public final List<Settings2> getAudioTracks() {
        return subtitleTracks;
    }

    @Override
    public final Settings2 getAudioTrack() {
        return subtitleTracks.get(0);
    }

    @Override
    public final List<Settings2> getSubtitleTracks() {
        return spuTracks;
    }

    @Override
    public final void setSpeed(int speed) {
    }

    @Override
    public final Settings2 getSubtitleTrack() {
        return spuTracks.get(0);
    }

    @Override
    public final int getSpeed() {
        // setSpeed does nothing, so normal speed 1 is always reported.
        return 1;
    }

    @Override
    public final float getVolume() {
        return 0.0F;
    }

    @Override
    public final void setSubtitleTrack(int index) {
    }

    @Override
    public final void setSubtitleEncoding(String encoding) {
    }

    @Override
    public final String getSubtitleEncoding() {
        return "utf-8";
    }

    @Override
    public final boolean isPlaying() {
        // Asks the engine directly, whereas ExternalPlayer reads its stored state.
        return this.player.isPlaying();
    }

    @Override
    public final void releaseEngine() {
        // Frees the native engine and drops the wake lock if it is held.
        this.player.release();
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    @Override
    public final boolean hasNativeVolume() {
        return false;
    }
}
