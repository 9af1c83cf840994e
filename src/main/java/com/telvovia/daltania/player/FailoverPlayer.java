/*
 * Presents one player that drives a single engine at a time, chosen from the exo, ijk and mpv
 * names and built by Engine's factory, and moves to another engine when the current one reports a
 * failure. initPlayer resets the index, creates an engine through createPlayer and calls
 * subscribe. subscribe relays each state event of that engine to Engine's event subject, and on
 * types 6 and 14 to 16 it repeats the create-and-subscribe step and resumes with previousTrack.
 * The player, disposable, playerIndex and wasPlaying fields are shared between the public methods
 * and that event handler. Most public methods forward to whatever engine player holds at the
 * moment of the call.
 */
package com.telvovia.daltania.player;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import b.b.b.b_2;
import b.b.g.a_2;
import com.a.a.a.f_2;
import com.a.a.c_2;
import com.a.a.d_2;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.api.PlayerEvent;
import com.telvovia.daltania.player.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the AbstractPlayer surface over a replaceable engine, so callers keep one object while
 * the engine underneath changes.
 */
public class FailoverPlayer extends AbstractPlayer {

    // Player engines tried in this order when the current one fails
    private static final String[] playerNames = { "exo", "ijk", "mpv" };
    /**
     * Current engine; replaced by initPlayer and by the event handler on failure, and set to null
     * by releaseEngine.
     */
    private PlayerControl player;

    /**
     * Subscription to the current engine's state events; disposed before each replacement and in
     * reset, so one engine's events are relayed at a time.
     */
    private b_2 disposable = null;
    /**
     * Position in playerNames of the current engine; createPlayer increments it before the lookup,
     * so -1 means the next engine is the first one.
     */
    private int playerIndex = -1;
    /**
     * Set by event 13 and cleared by event 8; it only decides whether a type 6 failure resumes
     * playback, while types 14 to 16 resume regardless.
     */
    private boolean wasPlaying = false;

    private final SurfaceHolder.Callback surfaceCallback2 = new SurfaceHolder.Callback() {
        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            // When a surface appears, the current engine is handed to a SurfaceReadyConsumer built
            // from this player and the new holder.
            c_2.b(player).a(new SurfaceReadyConsumer(FailoverPlayer.this, surfaceHolder));
        }

        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Losing the surface mutes the current engine rather than stopping it.
            c_2.b(player).a(PlayerControl::mute);
        }
    };

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {}
        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}
        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {}
    };

    public FailoverPlayer() {

        // Registration comes before initPlayer, so the instance is registered before any engine
        // exists.
        settings.register(this);

        // Creates the first engine and its relay, so player is already set when construction ends.
        initPlayer();
    }

    // Creates the next engine in the list; wraps around to the first one when all were tried
    private PlayerControl createPlayer() {
        // Incrementing first means the call right after initPlayer's reset to -1 uses index 0,
        // then 1 and 2 on later failures.
        playerIndex++;
        // A found name passes through unchanged; the last lambda resets playerIndex to -1, sets
        // state 14 and yields playerNames[0], so the following call starts again at index 0.
        final String id = d_2.a(playerNames).a(playerIndex).d().a((String name) -> name).a(() -> {
            playerIndex = -1;
            setState(14);
            return playerNames[0];
        });
        // player still holds the outgoing engine here, because the caller assigns the result only
        // after this returns, so the factory receives the old engine together with the new type.
        return Engine.getInstance().createPlayer(player, Engine.parseType(id));
    }

    private void initPlayer() {

        // Reset so every init, including the one in each open(), starts from the first engine
        // rather than after the last one that failed. The engine being replaced is no longer
        // relayed.
        if (disposable != null)
            disposable.a();
        playerIndex = -1;
        player = createPlayer();
        // subscribe reads the player field, so it must run after the assignment above.
        subscribe();
    }

    /**
     * Relays the current engine's events to the Engine's subject and switches engine on an error.
     */
    private void subscribe() {
        if (player != null) {
            // All events, whether they caused a switch or not, end up on this shared subject.
            final a_2<PlayerEvent> root = Engine.getInstance().getEventSubject();
            disposable = player.observeStates()
                .a(event -> {
                    switch (event.getType()) {
                        case 6:
                            // Error: switch to the next engine and resume if it was playing
                            // This runs while disposable still refers to the subscription made on
                            // the failing engine, before player is replaced.
                            disposable.a();
                            // Consuming before replacement marks the error as handled before it is
                            // forwarded below.
                            event.consume();
                            player = createPlayer();
                            // This overwrites disposable with the new engine's subscription, which
                            // is why the old one is disposed first.
                            subscribe();
                            // Resuming depends only on wasPlaying, which states 13 and 8 set and
                            // clear; previousTrack is the call used to resume. After the last
                            // engine (playerIndex back at -1) nothing is restarted.
                            if (wasPlaying && player != null && playerIndex >= 0)
                                player.previousTrack();
                            break;
                        case 13:
                            wasPlaying = true;
                            break;
                        case 8:
                            wasPlaying = false;
                            break;
                        // These three types always switch and resume, without checking wasPlaying.
                        case 14:
                        case 15:
                        case 16:
                            disposable.a();
                            event.consume();
                            player = createPlayer();
                            subscribe();
                            // When createPlayer took its reset path, playerIndex is -1 and no
                            // resume is attempted.
                            if (player != null && playerIndex >= 0)
                                player.previousTrack();
                            break;
                        default:
                            break;
                    }
                    // Forwarding comes after any switch, so listeners see the triggering event
                    // once the next engine is already in place; errors and completion of the
                    // stream go to the same subject.
                    root.b_(event);
                }, ErrorForwarder.of(root), CompletionForwarder.of(root));
        }
    }



    @Override
    protected final void bindSurface(SurfaceHolder surface) {
        // Removes the surface callback from this holder; addSurfaceCallback below adds the same
        // instance.
        c_2.b(surface).a(s -> { s.removeCallback(surfaceCallback2); });
    }
    @Override
    protected final void addSurfaceCallback(SurfaceHolder mHolder) {

        // The same surfaceCallback2 instance is added here, so bindSurface can remove it by
        // identity.
        c_2.b(mHolder).a(s -> { s.addCallback(surfaceCallback2); });
    }

    @Override
    public final void setAspectMode(int v) {

        // Both the engine and this player's video config get the mode, so getAspectMode answers
        // without asking the engine.
        c_2.b(player).a(p -> { p.setAspectMode(v); });
        // getAspectMode (final) reads this player's own mode
        getVideoConfig().setAspectMode(v);
    }

    @Override
    public final int getVideoWidth() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Integer>) PlayerControl::getVideoWidth)
                .c(0);
    }

    @Override
    public final int getVideoHeight() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Integer>) PlayerControl::getVideoHeight)
                .c(0);
    }

    @Override
    public final void setFullscreen(boolean b) {

        c_2.b(player).a((PlayerControl p) -> p.setFullscreen(b));
    }

    @Override
    public final void resume() {

        if(player != null)
            player.resume();
    }

    @Override
    public final void previousTrack() {
        if(player != null)
            player.previousTrack();
    }

    @Override
    public final void stop() {
        // The base class stops first, then the current engine.
        super.stop();
        c_2.b(player).a(PlayerControl::stop);
    }

    @Override
    public final void start() {
        c_2.b(player).a(PlayerControl::start);
    }

    @Override
    public final void seekTo(long position) {
        c_2.b(player).a((PlayerControl p) -> p.seekTo(position));
    }

    @Override
    public final long getDuration() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Long>) PlayerControl::getDuration)
                .c(0L);
    }

    @Override
    public final long getPosition() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Long>) PlayerControl::getPosition)
                .c(0L);
    }

    @Override
    public final boolean isPlaying() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Boolean>) PlayerControl::isPlaying)
                .c(false);
    }

    @Override
    public final int getBufferLoad() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Integer>) PlayerControl::getBufferLoad)
                .c(0);
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        c_2.b(player).a((PlayerControl p) -> p.attachSurface(surface, activity));
    }

    @Override
    public final void mute() {
        c_2.b(player).a(PlayerControl::mute);
    }

    @Override
    public final void unmute() {
        c_2.b(player).a(PlayerControl::unmute);
    }

    @Override
    public final void releaseEngine() {
        c_2.b(player).a(p -> {
            p.releaseEngine();
            // After releaseEngine the field is cleared; only open(), through initPlayer, sets a new
            // engine.
            player = null;
        });
    }

    @Override
    public final void setSpeed(int track) {
        c_2.b(player).a((PlayerControl p) -> p.setSpeed(track));
    }

    @Override
    public final int getSpeed() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Integer>) PlayerControl::getSpeed)
                .c(0);
    }

    @Override
    public final float getVolume() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Float>) PlayerControl::getVolume)
                .c(0f);
    }

    @Override
    public final void setVolume(float speed) {
        c_2.b(player).a((PlayerControl p) -> p.setVolume(speed));
    }

    @Override
    public final void setAudioTrack(int index) {
        c_2.b(player).a((PlayerControl p) -> p.setAudioTrack(index));
    }

    @Override
    public final void setSubtitleTrack(int index) {
        c_2.b(player).a((PlayerControl p) -> p.setSubtitleTrack(index));
    }

    @Override
    public final void setSubtitleEncoding(String source) {
        c_2.b(player).a((PlayerControl p) -> p.setSubtitleEncoding(source));
    }

    @Override
    public final String getSubtitleEncoding() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, String>) PlayerControl::getSubtitleEncoding)
                .c("");
    }

    @Override
    public final void reset() {
        h.a.a_2.b("deinit");
        // The base reset runs before the relay is disposed and the engine is stopped and reset.
        super.reset();
        // Disposing the relay first means events the engine emits while stopping and resetting
        // below are neither forwarded nor able to start an engine switch.
        if (disposable != null)
            disposable.a();
        c_2.b(player).a(p -> { p.stop(); p.reset(); });
    }

    @Override
    public final MediaItem getMediaInfo() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, MediaItem>) PlayerControl::getMediaInfo)
                .a((f_2<StreamDescriptor>) StreamDescriptor::new);
    }

    @Override
    public final void setMediaInfo(final MediaItem item) {
        c_2.b(player).a((PlayerControl p) -> p.setMediaInfo(item));
    }


    @Override
    public final SurfaceView getSurfaceView() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, SurfaceView>) PlayerControl::getSurfaceView)
                .c(null);
    }

    @Override
    public final String getUrl() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, String>) PlayerControl::getUrl)
                .c("");
    }

    @Override
    public final boolean hasNativeVolume() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Boolean>) PlayerControl::hasNativeVolume)
                .c(false);
    }

    @Override
    public final void open(MediaItem item) {
        // Each open builds a fresh engine from the start of the list with a new subscription, so
        // the item always goes to a newly created engine and earlier failovers do not carry over.
        initPlayer();
        c_2.b(player).a((PlayerControl p) -> p.open(item));
    }

    @Override
    public final boolean selectTrack(String type, boolean disabled, String trackId) {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Boolean>) p -> p.selectTrack(type, disabled, trackId))
                .c(false);
    }

    @Override
    public final boolean isFullDisplay() {

        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Boolean>) PlayerControl::isFullDisplay)
                .c(false);
    }

    @Override
    public final void setFullDisplay(boolean b) {

        c_2.b(player).a((PlayerControl p) -> p.setFullDisplay(b));
    }

    @Override
    public final void setVideoRect(int w, int h, int x, int y) {

        c_2.b(player).a((PlayerControl p) -> p.setVideoRect(w, h, x, y));
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        c_2.b(player).a((PlayerControl p) -> p.setBounds(left, top, right, bottom));
    }

    @Override
    public final void enterFullscreen() {
        c_2.b(player).a(PlayerControl::enterFullscreen);
    }

    @Override
    public final void exitFullscreen() {
        c_2.b(player).a(PlayerControl::exitFullscreen);
    }

    @Override
    public final boolean isMuted() {
        // With no engine, reports not muted.
        return player != null && player.isMuted();
    }

    @Override
    public final void setMuted(boolean byAudioFocus) {
        c_2.b(player).a((PlayerControl p) -> p.setMuted(byAudioFocus));
    }

    @Override
    public final void stepAudioTrack(int aspect) {
        c_2.b(player).a((PlayerControl p) -> p.stepAudioTrack(aspect));
    }

    @Override
    public final void stepSubtitleTrack(int zoom) {
        c_2.b(player).a((PlayerControl p) -> p.stepSubtitleTrack(zoom));
    }

    @Override
    public final long getSessionActions() {
        // With no engine, reports no session actions.
        return player != null ? player.getSessionActions() : 0L;
    }

    @Override
    public final Settings2 getVideoTrack() {
        // The fully qualified name is needed because MediaItem in this file refers to the imported
        // media type, a different class.
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Settings2>) PlayerControl::getVideoTrack)
                .a(com.telvovia.daltania.player.MediaItem::new);
    }

    @Override
    public final List<Settings2> getAudioTracks() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, List<Settings2>>) PlayerControl::getAudioTracks)
                .c(new ArrayList<>());
    }

    @Override
    public final Settings2 getAudioTrack() {
        // The audio track getter supplies an EmptyMediaItem constructor, while the video and
        // subtitle getters each use their own type.
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Settings2>) PlayerControl::getAudioTrack)
                .a(EmptyMediaItem::new);
    }

    @Override
    public final List<Settings2> getSubtitleTracks() {
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, List<Settings2>>) PlayerControl::getSubtitleTracks)
                .c(new ArrayList<>());
    }
    @Override
    public final Settings2 getSubtitleTrack() {
        // Subtitle track lookups use the DefaultMediaItem constructor, unlike the audio track
        // getter above.
        return c_2.b(player)
                .a((com.a.a.a.c_2<PlayerControl, Settings2>) PlayerControl::getSubtitleTrack)
                .a(DefaultMediaItem::new);
    }

}
