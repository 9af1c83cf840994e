// Stand-in for the support library's MediaSessionCompat: a session that keeps its active flag,
// metadata and playback state (no media-button routing or system session).
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaSessionCompat {
    private boolean active;
    private boolean released;
    private MediaMetadataCompat metadata;
    private PlaybackStateCompat state;

    public MediaSessionCompat(Context context, String tag) {
        if (context == null || tag == null || tag.isEmpty()) {
            throw new IllegalArgumentException("context and tag are required");
        }
    }

    public void setCallback(Callback callback) {
    }

    /** setFlags(FLAG_HANDLES_MEDIA_BUTTONS | FLAG_HANDLES_TRANSPORT_CONTROLS) */
    public void a() {
    }

    /** setActive */
    public void a(boolean active) {
        this.active = active && !released;
    }

    /** isActive */
    public boolean b() {
        return active;
    }

    /** release */
    public void c() {
        active = false;
        released = true;
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        this.state = state;
    }

    public abstract static class Callback extends MediaSession.Callback {
    }
}
