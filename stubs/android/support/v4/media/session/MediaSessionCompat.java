// Stand-in for the support library's MediaSessionCompat, over the framework MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaSessionCompat {
    private final MediaSession session;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    public void setCallback(Callback callback) {
        session.setCallback(callback);
    }

    /** setFlags(FLAG_HANDLES_MEDIA_BUTTONS | FLAG_HANDLES_TRANSPORT_CONTROLS) */
    @SuppressWarnings("deprecation")
    public void a() {
        session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /** setActive */
    public void a(boolean active) {
        session.setActive(active);
    }

    /** isActive */
    public boolean b() {
        return session.isActive();
    }

    /** release */
    public void c() {
        session.release();
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        session.setMetadata(metadata.getMediaMetadata());
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        session.setPlaybackState(state.state);
    }

    public abstract static class Callback extends MediaSession.Callback {
    }
}
