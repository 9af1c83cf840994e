// Stand-in for ijkplayer's IjkMediaPlayer: a renderer that draws nothing. prepareAsync opens the
// source off the main thread (IjkMediaMeta.probe) and reports on the creating looper the video size
// and prepared, or MEDIA_ERROR_IO (-1004) if it cannot be opened; a started source of known length
// completes when it has played out. Calls in a state that does not allow them throw
// IllegalStateException, as MediaPlayer's do.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public final class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSize;
    private OnErrorListener onError;
    private final Runnable completion = () -> {
        position = durationMs();
        playing = false;
        if (onCompletion != null) onCompletion.onCompletion(this);
    };
    private String url;
    private IjkMediaInfo info;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long position;
    private long startedAt;

    public static void native_setLogLevel(int level) {
    }

    /**
     * The option is dropped in this stub, unlike the library, which hands every setOption call on
     * to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setAudioStreamType(int streamType) {
    }

    /**
     * No surface is kept and nothing is drawn in this stub, whereas the library renders video to
     * the surface given here or through setDisplay.
     */
    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBuffering = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSize = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    /**
     * The listener is discarded, so no info events are ever reported in this stub, unlike the
     * library, which keeps it and calls it.
     */
    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        check(url == null);
        // The headers argument is ignored in this stub; the library passes it to its native player
        // as a format option.
        url = path;
    }

    public void prepareAsync() {
        check(url != null && !prepared);
        int started = ++generation;
        String source = url;
        new Thread(() -> {
            try {
                IjkMediaMeta meta = IjkMediaMeta.probe(source);
                handler.post(() -> {
                    if (started != generation) return;
                    info = new IjkMediaInfo();
                    info.mMeta = meta;
                    prepared = true;
                    if (meta.width > 0 && onVideoSize != null) onVideoSize.onVideoSizeChanged(this, meta.width, meta.height, 1, 1);
                    if (onBuffering != null) onBuffering.onBufferingUpdate(this, 100);
                    if (onPrepared != null) onPrepared.onPrepared(this);
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (started == generation && onError != null) onError.onError(this, -1004, -1004);
                });
            }
        }).start();
    }

    public void start() {
        check(prepared);
        if (playing) return;
        if (position >= durationMs() && durationMs() > 0) position = 0;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        if (durationMs() > 0) handler.postDelayed(completion, durationMs() - position);
    }

    public void pause() {
        check(prepared);
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void stop() {
        check(prepared);
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        check(!released);
        generation++;
        handler.removeCallbacksAndMessages(null);
        url = null;
        info = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    public void release() {
        reset();
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** ms; 0 when the length is unknown */
    @Override
    public long getDuration() {
        return durationMs();
    }

    public long getCurrentPosition() {
        long now = playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
        return durationMs() > 0 ? Math.min(now, durationMs()) : now;
    }

    public void seekTo(long msec) {
        check(prepared);
        position = Math.max(0, durationMs() > 0 ? Math.min(msec, durationMs()) : msec);
        startedAt = SystemClock.elapsedRealtime();
        handler.removeCallbacks(completion);
        if (playing && durationMs() > 0) handler.postDelayed(completion, durationMs() - position);
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    public IjkMediaInfo getMediaInfo() {
        return info;
    }

    private long durationMs() {
        return info == null ? 0 : info.mMeta.mDurationUS / 1000;
    }

    private void check(boolean allowed) {
        if (!allowed || released) throw new IllegalStateException();
    }
}
