package com.telvovia.daltania.player;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media session's callback; transport requests keep the default handling.
 */
final class MediaSessionCallback extends MediaSessionCompat.Callback {
}
