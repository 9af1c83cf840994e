/*
 * Callback that takes a list of channels and hands each one to publishChannel of the
 * StalkerClientHandler it was built with.
 */
package com.telvovia.daltania.stalker.client;

import b.b.k;

import com.telvovia.daltania.stalker.model.channel.Channel;

import java.util.List;

final class ChannelListCallback implements com.a.a.a.b_2 {

    private final StalkerClientHandler handler;

    @Override
    public final void a(Object o) {
        // The argument must be a List of Channel.
        final List<Channel> channels = (List<Channel>) o;
        k.a(channels)
            .b(b.b.f.a_2.a())
            .a(b.b.f.a_2.a())
            .e(c -> handler.publishChannel((Channel) c));
    }

    ChannelListCallback(StalkerClientHandler handler) {
        this.handler = handler;
    }

}
