package com.telvovia.daltania.player.events;

import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.f.g_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.source.h_2;
import com.google.android.exoplayer2.w;

import java.io.IOException;

/**
 * Receives the ExoPlayer's events, metadata and media-source load errors; none changes anything.
 */
public final class PlayerEventHandler implements r.a_2, com.google.android.exoplayer2.metadata.e_2, h_2.a_2 {

    public PlayerEventHandler(com.google.android.exoplayer2.f.e_2 trackSelector) {
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void a(w timeline, Object manifest) {
    }

    @Override
    public void a(e_2 error) {
    }

    @Override
    public void e_(int reason) {
    }

    @Override
    public void a(q parameters) {
    }

    @Override
    public void a(g_2 selections) {
    }

    @Override
    public void a(Metadata metadata) {
    }

    @Override
    public void a(IOException error) {
    }
}
