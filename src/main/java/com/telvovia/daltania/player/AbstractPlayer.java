/*
 * Base for a media player bound to an Activity's SurfaceView: it rewrites stream URLs before
 * playback, tracks a numeric playback state and sizes the video surface. The constructor fills
 * fields through injectMembers and reads activity. After that, setupSurface finds the surface,
 * registers the surface callback, records the display size and applies the default aspect mode.
 * open checks a URL, resets state to 0 and routes it through selectTrack, then previousTrack or
 * stop. Geometry lives in videoConfig: setBounds and setVideoRect write it, and exitFullscreen and
 * enterFullscreen read it to set layout params, while state changes go out on stateBus.
 */
package com.telvovia.daltania.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.api.PlaybackController;
import com.telvovia.daltania.player.api.PlayerEvent;
import com.telvovia.daltania.player.api.ResultEvent;
import com.telvovia.daltania.player.api.SubtitleSource;
import com.telvovia.daltania.player.api.VideoDimensions;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.playlist.api.DisplayRenderer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public abstract class AbstractPlayer implements PlayerControl {

    private static final int STATE_UNKNOWN = 0;
    /**
     * Forwards surface changes, creation and destruction to this player's own methods.
     */
    private final SurfaceHolder.Callback surfaceCallback;
    protected WebViewHost renderer;
    protected Context context;
    protected SurfaceHolder surfaceHolder;
    protected SurfaceView surfaceView;
    /**
     * Starts at 0, and setState publishes only on a change, so a first setState(0) is silent.
     */
    protected int state = STATE_UNKNOWN;
    protected PowerManager.WakeLock wakeLock = null;
    protected PlaybackController settings;
    private View shutter;
    protected Activity activity;
    /**
     * Null until setupSurface runs; while it is null, setBounds lays out nothing.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Last value given to setFullscreen; repeating the same value does nothing.
     */
    private boolean fullscreen = false;
    protected SubtitleSource engine;
    protected Handler mainHandler;
    /**
     * Shared geometry: display, video and surface sizes, margins, aspect mode and SAR, read and
     * written by the layout methods.
     */
    private VideoDimensions videoConfig;
    /**
     * Receives a StateChangeEvent from setState, stop and pause; observeStates exposes it.
     */
    private b.b.g.a_2<PlayerEvent> stateBus = b.b.g.a_2.b();
    /**
     * Exposed by observeResults; nothing shown here publishes to it.
     */
    protected b.b.g.a_2<ResultEvent> events = b.b.g.a_2.b();
    protected String libVersion;
    /**
     * Rectangle from the last setVideoRect, replayed by setFullscreen(false); starts all zero.
     */
    private VideoRect savedMargins;
    protected DisplayRenderer presenter;
    private MediaItem source = new StreamDescriptor();
    protected PlaybackListener bridge;
    /**
     * Only stored and returned; nothing here changes audio with it.
     */
    private boolean muted;

    public AbstractPlayer() {
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                AbstractPlayer.this.onSurfaceChanged(holder, format, width, height);
            }

            @Override
            public final void surfaceCreated(SurfaceHolder holder) {
                // A new Surface must be attached before relayoutFullDisplay() runs, since it may
                // re-apply bounds at once. Destroying the surface only mutes.
                AbstractPlayer.this.attachSurface(holder.getSurface(), AbstractPlayer.this.getActivity());
                AbstractPlayer.this.relayoutFullDisplay();
            }

            @Override
            public final void surfaceDestroyed(SurfaceHolder holder) {
                AbstractPlayer.this.mute();
            }
        };
        new SurfaceHolder.Callback() {
            @Override
            public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public final void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public final void surfaceDestroyed(SurfaceHolder holder) {
            }
        };
        // The lines below read activity, which nothing earlier in this constructor assigns, so it
        // must be set by this call or findViewById below throws NullPointerException.
        android.a.b.a_2.a_3.t().injectMembers(this);
        // selectTrack passes context to acquireMulticastLock.
        context = activity;
        videoConfig = new PlayerStatus();
        mainHandler = new Handler(Looper.getMainLooper());
        libVersion = "Lavf53.32.100";
        savedMargins = new VideoRect(0, 0, 0, 0);
        shutter = activity.findViewById(R.id.shutter);
    }

    @Override
    public void stop() {
        // Publishes state 5 straight to stateBus instead of through setState, so the state field
        // and the shutter keep their current values.
        stateBus.b_(new StateChangeEvent(5));
        engine.reset();
        mainHandler.post(new NoOpRunnable());
    }

    @Override
    public void pause() {
        resume();
        // Publishes 2 directly; the state field is unchanged and the shutter is not hidden.
        stateBus.b_(new StateChangeEvent(2));
    }

    /**
     * Stores the value as the aspect mode and re-runs the layout in exitFullscreen;
     * getAspectMode returns it.
     */
    @Override
    public void setAspectMode(int aspectMode) {
        this.applyAspectMode(aspectMode);
    }

    private void applyAspectMode(int aspectMode) {
        videoConfig.setAspectMode(aspectMode);
        this.exitFullscreen();
    }

    @Override
    public final int getAspectMode() {
        return videoConfig.getAspectMode();
    }

    /**
     * Must run before layout work, since it supplies the surfaceView, surfaceHolder and
     * displayMetrics that exitFullscreen, enterFullscreen and setBounds read.
     */
    public void setupSurface() {
        surfaceView = (SurfaceView) activity.findViewById(R.id.video_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBX_8888);
        // Registers surfaceCallback, so a later surface creation reattaches the Surface and relays
        // out.
        addSurfaceCallback(surfaceHolder);

        source = new StreamDescriptor();

        // The display box starts as the full screen size; setBounds later shrinks it for windowed
        // video.
        displayMetrics = DeviceUtils.getLargestMetrics(activity);
        videoConfig.setDisplayWidth(displayMetrics.widthPixels);
        videoConfig.setDisplayHeight(displayMetrics.heightPixels);

        // Runs exitFullscreen, which returns early here while the video size is still unknown.
        applyAspectMode(settings.getDefaultAspectMode());
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The wake lock is created once and only created here, not acquired.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            this.wakeLock = pm
                    .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                            AbstractPlayer.class.getSimpleName());
        }
    }

    @Override
    public void reset() {
        bindSurface(surfaceHolder);
    }

    protected void bindSurface(SurfaceHolder holder) {
        com.a.a.c_2.b(holder).a(new PlayerInjector(this));
    }

    final void removeSurfaceCallback(SurfaceHolder holder) {
        // Removal works because surfaceCallback is the same object addSurfaceCallback registered.
        holder.removeCallback(surfaceCallback);
    }

    protected void addSurfaceCallback(SurfaceHolder holder) {
        com.a.a.c_2
                .b(holder)
                .a((SurfaceHolder holder1) -> holder1
                        .addCallback(surfaceCallback));
    }

    @Override
    public MediaItem getMediaInfo() {
        return source;
    }

    @Override
    public void setMediaInfo(MediaItem source) {
        // Replaces source without rewriting its URL; selectTrack later writes into whatever object
        // is here.
        this.source = source;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public String getUrl() {
        return source.getUrl().c("");
    }

    @SuppressLint("SwitchIntDef")
    public final void setState(int state) {
        // A repeated state sends no event and leaves the shutter alone.
        if (this.state != state) {
            this.state = state;
            stateBus.b_(new StateChangeEvent(state));

            // 1, 5, 14, 15 and 16 show the shutter; 2 and 8 hide it; any other value leaves it as
            // it is.
            switch (this.state) {
                case 1:
                case 5:
                case 14:
                case 15:
                case 16:
                    this.showShutter();
                default:
                    break;
                case 2:
                case 8:
                    this.hideShutter();
                    break;
            }

        }
    }

    @Override
    public long getSessionActions() {
        // Two fixed values, chosen only by whether state is 2.
        return this.state == 2 ? 3586L : 3588L;
    }

    /**
     * Finds the MediaPlayer MEDIA_ERROR_* constant whose value equals error and returns its name,
     * or "no error" if none matches; o does not matter for static fields.
     */
    static String mediaErrorName(Object o, Integer error) {
        String name = "no error";
        for (Field field : MediaPlayer.class.getDeclaredFields()) {
            field.setAccessible(true);

            int mod = field.getModifiers();

            // We are looking for MediaPlayer.MEDIA_ERROR_* constants
            if (!Modifier.isStatic(mod)
                    || !Modifier.isPublic(mod)
                    || !Modifier.isFinal(mod)
                    || !field.getName().startsWith("MEDIA_ERROR")) {
                continue;
            }

            try {
                // The unboxing of error happens inside the try, so a null error is caught, the
                // loop goes on and the result is "no error". If two constants share a value, the
                // first in reflection order wins.
                if (field.getInt(o) == error) {
                    name = field.getName();
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        return name;
    }

    @Override
    public void open(MediaItem source) {
        // The shutter is shown on every call, even when the URL is rejected or already playing.
        this.showShutter();
        String newSrc = source.getUrl().c("");
        if (newSrc.isEmpty()) {
            h.a.a_2.a("URL is empty", new Object[0]);
        } else if ("http://blocked".equals(newSrc) || newSrc.equals(this.getUrl()) && this.isPlaying()) {
            // blocked, or this source is already open
        } else {
            // Only new, accepted sources reach here. The state reset publishes an event only if
            // state was not already 0.
            this.source = source;
            setState(0);
            if ("http://".equals(newSrc)) {
                newSrc = this.getUrl();
            }

            // The UDP proxy flag becomes selectTrack's transcode argument and the proxy URL
            // becomes its playTime.
            Boolean mux = settings.isUdpProxyEnabled();
            String playTime = settings.getUdpProxyUrl();
            // selectTrack here returns false only for an empty URL, already rejected above, so
            // stop runs only when an override returns false.
            boolean wrongFormat = !selectTrack(newSrc, mux, playTime);

            // Exceptions from stop or previousTrack are logged, not rethrown.
            try {
                if (wrongFormat) {
                    stop();
                } else {
                    previousTrack();
                }
            } catch (Exception e) {
                h.a.a_2.b(e);
            }

        }
    }

    /**
     * Rewrites newSrc into the URL stored on source without starting playback; it returns false
     * only for an empty URL.
     */
    @Override
    public boolean selectTrack(String newSrc, boolean transcode, String playTime) {
        boolean res;
        if (newSrc.isEmpty()) {
            h.a.a_2.a("Url is empty", new Object[0]);
            res = false;
        } else {
            String dataSource;
            if (newSrc.startsWith("/")) {
                dataSource = "file://" + newSrc.replace("//", "/")
                        .replace("/media/USB-pseudo-1", Environment
                                .getExternalStorageDirectory().getAbsolutePath());
            } else {
                int index = newSrc.indexOf("://");
                String source = "";

                if (index >= 0) {
                    // The scheme is the text before ://; a URL without one leaves source empty and
                    // gets no proxy rewrite.
                    source = newSrc.substring(0, index);
                }

                dataSource = null;

                if (!transcode && ("udp".equals(source) || "rtp".equals(source))) {
                    DeviceUtils.acquireMulticastLock(context);
                    if (newSrc.charAt(newSrc.indexOf("//") + 2) != '@') {
                        dataSource = newSrc.replace("//", "//@");
                    }
                } else {
                    String prefix = settings.getStreamProtocol();

                    // The protocol override comes first, so the proxy path takes its scheme.
                    if (!"0".equals(prefix) && !prefix.isEmpty()) {
                        dataSource = newSrc = newSrc.replaceAll("(udp|rtp)://", prefix + "://");
                        source = prefix;
                    }

                    if ("udp".equals(source)) {
                        dataSource = newSrc.replace("udp://", playTime + "/udp/");
                    } else if ("rtp".equals(source)) {
                        dataSource = newSrc.replace("rtp://", playTime + "/rtp/");
                    }
                }
            }

            // A null dataSource, as for http or an @-prefixed multicast URL, keeps newSrc
            // unchanged.
            String validUrl = dataSource != null ? dataSource : newSrc;

            // Writes onto the current source object, which open has already swapped in.
            this.source.setUrl(validUrl);

            // The proxy URL is recorded even when this path did not use it.
            videoConfig.setProxyUrl(playTime);
            (new Object[1])[0] = this.source.getUrl().b();
            res = true;
        }

        return res;
    }

    @Override
    public boolean isFullDisplay() {
        // The full-display flag that setFullDisplay sets.
        return videoConfig.isFullDisplay();
    }


    @Override
    public void setVideoRect(int width, int height, int x, int y) {
        // Clears full display first so that relayoutFullDisplay will not override these bounds,
        // then remembers them for setFullscreen(false).
        setFullDisplay(false);
        setBounds(width, height, x, y);

        savedMargins = new VideoRect(x, y, width, height);
    }

    @Override
    public void setFullDisplay(boolean keep) {
        this.videoConfig.setFullDisplay(keep);
    }

    @Override
    public final void relayoutFullDisplay() {
        // Acts only in full-display mode, passing the video's own size as bounds at the origin.
        if (isFullDisplay()) {
            setBounds(videoConfig.getVideoWidth(),
                    videoConfig.getVideoHeight(), 0, 0);
        }

    }

    @Override
    public void setBounds(final int width, final int height, final int x, final int y) {
        // A zero product rejects the call with a log; otherwise the layout work runs in the
        // callback given to observePortalTab.
        if (width * height == 0) {
            h.a.a_2.a("Incorrect video size(" + width + ", " + height + ")", new Object[0]);
        } else {
            this.renderer.observePortalTab()
                    .a(new com.a.a.a.b_2<PlayerView>() {
                        public final void a(PlayerView surface) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surface.getLayoutParams();
                            // Forces landscape order: a 1080x1920 video is stored as 1920x1080
                            // before anything else reads it.
                            if (AbstractPlayer.this.videoConfig.getVideoWidth() < AbstractPlayer.this.videoConfig
                                    .getVideoHeight()) {
                                int temp = AbstractPlayer.this.videoConfig.getVideoWidth();
                                AbstractPlayer.this.videoConfig.setVideoWidth(AbstractPlayer.this.videoConfig
                                        .getVideoHeight());
                                AbstractPlayer.this.videoConfig.setVideoHeight(temp);
                            }

                            // Unknown or non-positive video sizes fall back to the requested
                            // bounds.
                            if (AbstractPlayer.this.videoConfig.getVideoHeight() <= 0) {
                                AbstractPlayer.this.videoConfig.setVideoHeight(height);
                            }

                            if (AbstractPlayer.this.videoConfig.getVideoWidth() <= 0) {
                                AbstractPlayer.this.videoConfig.setVideoWidth(width);
                            }

                            if (displayMetrics != null) {
                                // Full display takes the whole screen at zero margins and ignores
                                // the requested rectangle.
                                if (videoConfig.isFullDisplay()) {
                                    videoConfig.setDisplayWidth(displayMetrics.widthPixels);
                                    videoConfig.setDisplayHeight(displayMetrics.heightPixels);
                                    videoConfig.setLeftMargin(0);
                                    videoConfig.setTopMargin(0);
                                } else {
                                    // Bounds are given in a 1920x1080 frame and scaled by the
                                    // smaller axis ratio. For example, a 1280x720 screen gives
                                    // fixedRate 0.667, so 960x540 at (480, 270) becomes 640x360 at
                                    // margins +320 and +180.
                                    double scaleX = (double) displayMetrics.widthPixels / 1920.0D;
                                    double scaleY = (double) displayMetrics.heightPixels / 1080.0D;
                                    double fixedRate = scaleY < scaleX ? scaleY : scaleX;
                                    videoConfig.setTopMargin(lp.topMargin + (int) ((double) y * fixedRate));
                                    videoConfig.setLeftMargin(lp.leftMargin + (int) ((double) x * fixedRate));
                                    videoConfig.setDisplayWidth((int) ((double) width * fixedRate));
                                    videoConfig.setDisplayHeight((int) ((double) height * fixedRate));
                                }

                                // View changes belong on the UI thread, so RefreshTask is posted
                                // there with the delivered surface.
                                AbstractPlayer.this.activity
                                        .runOnUiThread(new RefreshTask(AbstractPlayer.this, surface));
                            }

                        }
                    });
        }
    }

    @Override
    public void enterFullscreen() {
        // Copies videoConfig's margins and display size onto the surface's parent FrameLayout;
        // without a surfaceView nothing happens.
        if (this.surfaceView != null) {
            FrameLayout parent = (FrameLayout) this.surfaceView.getParent();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent
                    .getLayoutParams();
            lp.leftMargin = this.videoConfig.getLeftMargin();
            lp.topMargin = this.videoConfig.getTopMargin();
            lp.width = this.videoConfig.getDisplayWidth();
            lp.height = this.videoConfig.getDisplayHeight();
            parent.setLayoutParams(lp);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void exitFullscreen() {
        // Fits the video inside videoConfig's display box according to the aspect mode, centers
        // it, and applies that size and those margins to the surface's layout params.
        if (surfaceView == null) return;

        double dw = videoConfig.getDisplayWidth();
        double dh = videoConfig.getDisplayHeight();

        // nothing to lay out until both the display and the video size are known
        if ((int) (dw * dh) == 0 || videoConfig.getVideoWidth() * videoConfig.getVideoHeight() == 0) {

            return;
        }

        // A missing surface size is taken from the video size, which the guard above has shown to
        // be nonzero.
        if (videoConfig.getSurfaceWidth() == 0 || videoConfig.getSurfaceHeight() == 0) {
            videoConfig.setSurfaceWidth(videoConfig.getVideoWidth());
            videoConfig.setSurfaceHeight(videoConfig.getVideoHeight());
        }

        // If either SAR part is zero, both parts are reset together.
        if (videoConfig.getSarNum() == 0 || videoConfig.getSarDen() == 0) {
            videoConfig.resetSarNum();
            videoConfig.resetSarDen();
        }


        // Pixel aspect factor; any value within 0.01 of 1 counts as square pixels.
        double factor = (double) videoConfig.getSarNum() / videoConfig.getSarDen();

        double videoAspectRatio;
        if (!(Math.abs(factor - 1.0D) < 0.01D)) {
            // Example: a 720x576 surface with SAR 16:15 gives 1.0667 * 720 / 576 = 1.333.
            videoAspectRatio = factor * videoConfig.getSurfaceWidth() / videoConfig.getSurfaceHeight();
        } else {
            videoAspectRatio = (double) videoConfig.getSurfaceWidth() / videoConfig.getSurfaceHeight();
        }

        final double displayAspectRatio = dw / dh;
        int aspectMode = videoConfig.getAspectMode();

        // Mode 0 fits the video's own ratio, 301 fills the width and 302 fills the height with it,
        // and 303 keeps the whole display box. The other listed modes fit a fixed ratio, and any
        // unlisted mode also keeps the box because var stays -1.
        switch (aspectMode) {
            default:
                double var = -1.0D;
                switch (aspectMode) {
                    case 11:
                        var = 1.7777777777777777D;
                        break;
                    case 101:
                        var = 1.0D;
                        break;
                    case 102:
                        var = 1.25D;
                        break;
                    case 103:
                        var = 1.375D;
                        break;
                    case 104:
                        var = 1.4D;
                        break;
                    case 105:
                        var = 1.5D;
                        break;
                    case 106:
                        var = 1.5555555555555556D;
                        break;
                    case 201:
                        var = 2.35D;
                        break;
                    case 202:
                        var = 2.39D;
                        break;
                    case 203:
                        var = 2.414D;
                        break;
                    case 204:
                        var = 2.76D;
                        break;
                    case 12:
                        var = 1.6D;
                        break;
                    case 13:
                        var = 1.3333333333333333D;
                        break;
                    case 14:
                        var = 2.1D;
                        break;
                    case 15:
                        var = 2.3333333333333335D;
                        break;
                    default:
                        break;
                }

                if (var > 0.0D) {
                    // A display wider than var keeps its height: 1920x1080 with mode 13 (1.333)
                    // gives 1440x1080.
                    if (displayAspectRatio < var) {
                        dh = dw / var;
                    } else {
                        dw = var * dh;
                    }
                }
                break;
            case 0:
                // Example: a 1920x1080 display (1.778) with video at 1.333 gives dw 1440 and dh
                // 1080.
                if (displayAspectRatio < videoAspectRatio) {
                    dh = dw / videoAspectRatio;
                } else {
                    dw = videoAspectRatio * dh;
                }
                break;
            case 303:
                break;
            case 301:
                dh = dw / videoAspectRatio;
                break;
            case 302:
                dw = videoAspectRatio * dh;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView
                .getLayoutParams();
        // params.width is multiplied and then divided by the same ratio, so apart from rounding it
        // equals dw; height works the same way with dh.
        double widthScale = videoConfig.getVideoWidth() / (double) videoConfig.getSurfaceWidth();
        double heightScale = videoConfig.getVideoHeight() / (double) videoConfig.getSurfaceHeight();
        // Centers within the display box: a width of 1920 with dw 1440 gives leftMargin 240.
        int leftMargin = (int) ((videoConfig.getDisplayWidth() - dw) / 2.0D);
        int topMargin = (int) ((videoConfig.getDisplayHeight() - dh) / 2.0D);
        params.width = (int) (dw * videoConfig.getVideoWidth() / videoConfig.getSurfaceWidth() / widthScale);
        params.height = (int) (dh * videoConfig.getVideoHeight() / videoConfig.getSurfaceHeight() / heightScale);
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        // The buffer is fixed to the surface size only once a Surface exists.
        if (surfaceHolder.getSurface() != null) {
            surfaceHolder.setFixedSize(videoConfig.getSurfaceWidth(), videoConfig.getSurfaceHeight());
        }

        // The sizes are computed on the caller's thread and applied on the UI thread.
        this.activity.runOnUiThread(() -> surfaceView.setLayoutParams(params));
    }

    @Override
    public final void setDebug(boolean debug) {
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean mute) {
        this.muted = mute;
    }




    /**
     * Moves shift places from the current audio track in list order. Out-of-range indexes jump to
     * the other end instead of wrapping by modulo: with 3 tracks, index 2 and shift 1 give 0, and
     * index 1 and shift -3 give the last track.
     */
    @Override
    public void stepAudioTrack(int shift) {
        try {
            Settings2 current = getAudioTrack();
            List<Settings2> audioTracks = getAudioTracks();

            for (int i = 0; i < audioTracks.size(); i++) {
                final int id = audioTracks.get(i).getId();

                // Tracks are matched by id; if no id matches the current track, nothing changes.
                if (id == current.getId()) {
                    int newIndex = i + shift;
                    if (newIndex < 0) {
                        newIndex = audioTracks.size() - 1;
                    }
                    if (newIndex >= audioTracks.size()) {
                        newIndex = 0;
                    }
                    int audioIndex = audioTracks.get(newIndex).getId();
                    setAudioTrack(audioIndex);

                    return;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed.
            h.a.a_2.b(e);
        }
    }


    /**
     * Uses the same stepping as stepAudioTrack, but here exceptions reach the caller.
     */
    @Override
    public void stepSubtitleTrack(int shift) {
        Settings2 current = getSubtitleTrack();
        List<Settings2> subtitles = getSubtitleTracks();

        for (int i = 0; i < subtitles.size(); i++) {
            final int id = subtitles.get(i).getId();

            if (id != current.getId()) {
                continue;
            }

            int newIndex = i + shift;
            if (newIndex < 0) {
                newIndex = subtitles.size() - 1;
            }
            if (newIndex >= subtitles.size()) {
                newIndex = 0;
            }
            setSubtitleTrack(subtitles.get(newIndex).getId());
            break;
        }
    }

    @Override
    public final VideoDimensions getVideoConfig() {
        return videoConfig;
    }

    @Override
    public final void setVideoConfig(VideoDimensions info) {
        this.videoConfig = info;
    }

    @Override
    public final void release() {
        // Hands this player to bridge.onRelease; nothing is freed here directly.
        bridge.onRelease(this);
    }

    @Override
    public final b.b.g.a_2<PlayerEvent> observeStates() {
        return stateBus;
    }

    @Override
    public final b.b.g.a_2<ResultEvent> observeResults() {
        return events;
    }

    @Override
    public final DisplayRenderer getPlaylist() {
        return presenter;
    }

    private void showShutter() {
        // Both shutter toggles post to the UI thread, so any thread can call them.
        activity.runOnUiThread(() -> shutter.setVisibility(View.VISIBLE));
    }

    public final void hideShutter() {
        activity.runOnUiThread(() -> shutter.setVisibility(View.GONE));
    }

    private void applyAuxInfo(String first, String second) {
        this.videoConfig.setAuxFirst(first);
        this.videoConfig.setAuxSecond(second);
    }

    @Override
    public final void setAuxInfo(boolean enabled) {
        // true restores videoConfig's default aux pair, and false clears both values to null.
        if (enabled) {
            VideoDimensions dimensions = this.videoConfig;
            this.applyAuxInfo(dimensions.getDefaultAuxFirst(), dimensions.getDefaultAuxSecond());
        } else {
            this.applyAuxInfo((String) null, (String) null);
        }

    }

    public final MediaItem getCurrentSource() {
        return this.source;
    }

    @Override
    public int getVideoWidth() {
        return this.videoConfig.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return this.videoConfig.getVideoHeight();
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // Acts only on a real change, and only when full display is off. Entering uses the decor
        // view's size at the origin; leaving replays savedMargins through setVideoRect, and with
        // the initial all-zero rectangle setBounds rejects the zero size.
        if (fullscreen != this.fullscreen) {
            this.fullscreen = fullscreen;
            if (!this.isFullDisplay()) {
                if (this.fullscreen) {
                    View decorView = this.activity.getWindow().getDecorView();
                    this.setBounds(decorView.getWidth(), decorView.getHeight(), 0, 0);
                } else {
                    this.setVideoRect(this.savedMargins.width, this.savedMargins.height, this.savedMargins.x, this.savedMargins.y);
                }
            }
        }

    }
}
