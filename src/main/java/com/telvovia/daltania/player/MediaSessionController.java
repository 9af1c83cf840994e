/*
 * Carries player events into an Android MediaSessionCompat. prepare() ends any earlier session
 * through reset(), then builds and activates a new session and subscribes to listener.getEvents().
 * Each unhandled event can publish metadata and then a playback state. The session and
 * subscription fields are shared between the event handler, reset() and prepare(). Metadata comes
 * from the current playlist item if there is one, else from the player's media info, else from
 * placeholder text.
 */
package com.telvovia.daltania.player;

import android.app.Application;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.api.SubtitleSource;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.playlist.api.PlaylistItem;

/**
 * Publishes player events to an Android media session: metadata on event type 8, and a playback
 * state for each mapped type. prepare() reads the listener's event stream at once, so attachEngine()
 * must be called first.
 */
public class MediaSessionController implements SubtitleSource {
    private static final String TAG = MediaSessionController.class.getName();

    /**
     * Supplies both the event stream and the PlayerControl; only attachEngine sets it.
     */
    private PlaybackListener listener;

    private Application application;
    /**
     * Given to the MediaSessionCompat constructor on each prepare().
     */
    private final String sessionTag;
    /**
     * Null until prepare(), and again after reset() or an event of type 5 or 6. Every use inside
     * the event handler checks it first.
     */
    private MediaSessionCompat session = null;
    /**
     * reset() calls a() on this handle but keeps the reference.
     */
    private b.b.b.b_2 subscription = null;

    public MediaSessionController(Application application, String tag) {
        this.application = application;
        sessionTag = tag;
    }

    @Override
    public final void attachEngine(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void reset() {
        // The session is released and dropped, so any event still arriving skips all session updates.
        if (session != null) {
            session.a(false);
            session.c();
            session = null;
        }

        if (subscription != null) {
            subscription.a();
        }
    }

    @Override
    public final void prepare() {
        // A session and subscription from an earlier stream are ended first.
        reset();
        try {
            // If this throws IllegalArgumentException, no subscription is made and session stays
            // null from reset().
            session = new MediaSessionCompat(application, sessionTag);
            session.setCallback(new MediaSessionCallback());
            session.a();

            subscription = listener.getEvents().b(event -> {
                // Events already marked handled are skipped entirely: no metadata and no state.
                if (!event.isHandled()) {

                    // Fetched on each event, so a player control replaced between events is picked
                    // up.
                    PlayerControl control = listener.getPlayerControl();

                    switch (event.getType()) {
                        case 8:
                            if (session != null && !session.b())
                                session.a(true);
                            // Read even when session is null; a null playlist or control throws
                            // here.
                            PlaylistItem playlistItem = control.getPlaylist().getCurrentItem();

                            if (session != null) {
                                PlayerControl playerControl = listener.getPlayerControl();

                                MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();

                                // The art URI is looked up only when the playlist item has
                                // artwork, and it comes from the player's media info, not from the
                                // item; without artwork the value is null.
                                if (playlistItem != null) {
                                    metadata
                                            .a("android.media.metadata.DISPLAY_TITLE", playlistItem.getName())
                                            .a("android.media.metadata.ART_URI", playlistItem.getArtwork() != null
                                                    ? (String) playerControl.getMediaInfo().getArtUri().c("")
                                                    : null)
                                            .a("android.media.metadata.TITLE", playlistItem.getName());
                                } else {
                                    // Used only when no playlist item is current.
                                    MediaItem mediaInfo = playerControl.getMediaInfo();

                                    if (mediaInfo != null) {
                                        metadata
                                                .a("android.media.metadata.DISPLAY_TITLE", (String) mediaInfo.getTitle().c(""))
                                                .a("android.media.metadata.ART_URI", (String) mediaInfo.getArtUri().c(""))
                                                .a("android.media.metadata.TITLE", (String) mediaInfo.getTitle().c(""));
                                    } else {
                                        // Neither a playlist item nor media info is available, so
                                        // placeholder text is published.
                                        metadata
                                                .a("android.media.metadata.DISPLAY_TITLE", "Unknown")
                                                .a("android.media.metadata.ART_URI", "")
                                                .a("android.media.metadata.TITLE", "Unknown");
                                    }
                                }

                                session.setMetadata(metadata.build());
                            }
                            break;
                    }

                    // This second switch runs for every unhandled event.
                    int state = PlaybackStateCompat.STATE_NONE;

                    // Map the player event type to a media session playback state
                    switch (event.getType()) {
                        case 8:
                            // Type 8 has already sent metadata in the first switch, so a playing
                            // state always follows fresh metadata.
                            state = PlaybackStateCompat.STATE_PLAYING;
                            break;
                        case 6:
                            state = PlaybackStateCompat.STATE_ERROR;
                            break;
                        case 5:
                            state = PlaybackStateCompat.STATE_STOPPED;
                            break;
                        case 0:
                            state = PlaybackStateCompat.STATE_NONE;
                            break;
                        case 1:
                            state = PlaybackStateCompat.STATE_STOPPED;
                            break;
                        case 4:
                            state = PlaybackStateCompat.STATE_PAUSED;
                            break;
                        case 11:
                            state = PlaybackStateCompat.STATE_BUFFERING;
                            break;
                        case 12:
                            state = PlaybackStateCompat.STATE_CONNECTING;
                            break;
                        default:
                            // Unlisted types publish nothing: a type 3 event, for example, skips
                            // the state update, and only type 8 acts in the first switch.
                            return;
                    }

                    if (session != null) {
                        PlayerControl playerControl = listener.getPlayerControl();

                        // A player that is paused or stopped reports -1 rather than its last
                        // position.
                        long currentPosition;
                        if (playerControl.isPlaying()) {
                            currentPosition = playerControl.getPosition();
                        } else {
                            currentPosition = -1;
                        }

                        // The allowed actions come from the player control on each event, so they
                        // track its current abilities.
                        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                                .a(playerControl.getSessionActions());

                        stateBuilder.a(state, currentPosition);

                        session.setPlaybackState(stateBuilder.build());

                        // After type 5 or 6 the session ends; later events find no session and
                        // publish nothing until prepare() runs again.
                        if (event.getType() == 5 || event.getType() == 6) {
                            if (session.b())
                                session.a(false);
                            session.c();
                            session = null;
                        }
                    }
                }

            }, com.google.a.a.a.a.a.a_2::a);
        } catch (IllegalArgumentException e) {
            h.a.a_2.b(e);
        }
    }
}
