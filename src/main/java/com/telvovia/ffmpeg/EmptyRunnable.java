/*
 * Shared Runnable that does nothing; FfmpegProcess.addTrack passes it beside a TrackAdder.
 */
package com.telvovia.ffmpeg;

final class EmptyRunnable implements Runnable {
    final static Runnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
