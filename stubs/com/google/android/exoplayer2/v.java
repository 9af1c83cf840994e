// Stand-in for ExoPlayer's SimpleExoPlayer: a renderer that draws nothing. Preparing opens the
// source off the main thread (IjkMediaPlayer's IjkMediaMeta) and reports on the creating looper:
// buffering, then the tracks (renderers video, audio, text), ready and a first frame; a source error
// if it cannot be opened; ended once a source of known length has played out.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.f.e_2;
import com.google.android.exoplayer2.f.g_2;
import com.google.android.exoplayer2.source.j;
import com.google.android.exoplayer2.source.q;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IjkMediaMeta;

public class v implements r {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int[] RENDERER_TYPES = {2, 1, 3};
    private final e_2 selector;
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final List<r.a_2> listeners = new CopyOnWriteArrayList<>();
    private final List<com.google.android.exoplayer2.video.e_2> videoListeners = new CopyOnWriteArrayList<>();
    private final Runnable endTask = () -> {
        position = this.duration;
        startedAt = SystemClock.elapsedRealtime();
        setState(4);
    };
    private com.google.android.exoplayer2.source.r[] groups;
    private Format videoFormat;
    private Surface surface;
    private int state = 1;
    private int generation;
    private boolean playWhenReady;
    private float volume = 1f;
    private long duration = TIME_UNSET;
    private long position;
    private long startedAt;

    v(e_2 selector) {
        this.selector = selector;
        selector.invalidationListener = this::selectTracks;
    }

    @Override
    public int a() {
        return state;
    }

    @Override
    public boolean b() {
        return playWhenReady;
    }

    @Override
    public long e() {
        // Position is wall-clock time since the last start, not read from played media as in
        // ExoPlayer.
        if (state != 3 || !playWhenReady) return position;
        long now = position + SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public int f() {
        // This gives 100 once ready or ended and 0 before, instead of measuring buffered media as
        // ExoPlayer does.
        return state >= 3 ? 100 : 0;
    }

    /** duration, ms */
    public long d() {
        return duration;
    }

    public float g() {
        return volume;
    }

    public void a(float volume) {
        // The volume is only stored; no audio is played, unlike ExoPlayer.
        this.volume = volume;
    }

    /** video format */
    public Format h() {
        return videoFormat;
    }

    /** renderer type */
    public int a(int renderer) {
        return RENDERER_TYPES[renderer];
    }

    public void a(Surface surface) {
        this.surface = surface;
    }

    public void a(r.a_2 listener) {
        listeners.add(listener);
    }

    public void a(com.google.android.exoplayer2.video.e_2 listener) {
        videoListeners.add(listener);
    }

    /**
     * Audio, metadata and text listeners are dropped here and in the next two methods, so they are
     * never called, unlike in ExoPlayer.
     */
    public void a(com.google.android.exoplayer2.a.f_2 listener) {
    }

    public void a(com.google.android.exoplayer2.metadata.e_2 listener) {
    }

    public void a(com.google.android.exoplayer2.e.k listener) {
    }

    /** setPlayWhenReady */
    public void a(boolean play) {
        if (play == playWhenReady) return;
        position = e();
        startedAt = SystemClock.elapsedRealtime();
        playWhenReady = play;
        setState(state);
    }

    /** seekTo */
    public void a(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        startedAt = SystemClock.elapsedRealtime();
        for (r.a_2 l : listeners) l.e_(1);
        if (state == 4) setState(3);
        scheduleEnd();
    }

    /** release */
    public void c() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
        state = 1;
    }

    /** prepare */
    public void a(j source) {
        int prepared = ++generation;
        position = 0;
        setState(2);
        String url = source.uri.toString();
        new Thread(() -> {
            try {
                IjkMediaMeta meta = IjkMediaMeta.probe(url);
                handler.post(() -> {
                    if (prepared == generation) opened(meta);
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (prepared != generation) return;
                    for (r.a_2 l : listeners) l.a(new com.google.android.exoplayer2.e_2(0, e, -1));
                    setState(1);
                });
            }
        }).start();
    }

    private void opened(IjkMediaMeta meta) {
        // The MIME type and codecs are fixed whatever the stream holds, whereas ExoPlayer reports
        // the stream's own.
        videoFormat = new Format("video", "video/avc", "avc1", -1,
                meta.width > 0 ? meta.width : -1, meta.height > 0 ? meta.height : -1, null);
        groups = new com.google.android.exoplayer2.source.r[]{
                new com.google.android.exoplayer2.source.r(new q(videoFormat)),
                groups(meta.audio, "audio/mp4a-latm"), groups(meta.subtitles, "text/vtt")};
        duration = meta.mDurationUS > 0 ? meta.mDurationUS / 1000 : TIME_UNSET;
        selectTracks();
        startedAt = SystemClock.elapsedRealtime();
        setState(3);
        // First-frame listeners fire with nothing drawn, whereas ExoPlayer fires them after a
        // frame is rendered.
        for (com.google.android.exoplayer2.video.e_2 l : videoListeners) l.a(surface);
    }

    private static com.google.android.exoplayer2.source.r groups(List<String[]> tracks, String mimeType) {
        q[] result = new q[tracks.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new q(new Format(tracks.get(i)[0], mimeType, null, -1, -1, -1, tracks.get(i)[1]));
        }
        return new com.google.android.exoplayer2.source.r(result);
    }

    private void selectTracks() {
        if (groups == null) return;
        g_2 selections = selector.select(RENDERER_TYPES, groups);
        for (r.a_2 l : listeners) l.a(selections);
    }

    private void setState(int state) {
        this.state = state;
        for (r.a_2 l : listeners) l.a(playWhenReady, state);
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (state == 3 && playWhenReady && duration > 0) handler.postDelayed(endTask, duration - e());
    }
}
