package com.telvovia.daltania.player.api;

/**
 * A player state change. getType is the state code (0 new source, 1 ended, 2 playing, 4 paused,
 * 5 stopped, 6 error, 7 content info, 8 prepared, 9 seek done, 10 tracks, 11 buffering,
 * 12 connecting, 13 loading, 14 unsupported, 15 video and 16 audio renderer error, 17 HTTP error).
 * A listener that consumes the event marks it handled for the listeners after it.
 */
public interface PlayerEvent {
    int getType();

    void consume();

    boolean isHandled();
}
