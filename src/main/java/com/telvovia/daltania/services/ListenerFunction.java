/*
 * Given a RemoteDiscovery, calls discover with the stored context, applies b(b.b.f.a_2.c()), and
 * subscribes. Each item goes to ServiceHolder.handleRemoteKey, errors go to
 * com.google.a.a.a.a.a.a_2::a, and NoopAction is the third argument. The subscription is returned.
 */
package com.telvovia.daltania.services;

import android.content.Context;

final class ListenerFunction implements com.a.a.a.c_2<RemoteDiscovery, b.b.b.b_2> {
    private final ServiceHolder handler;
    private final Context context;

    @Override
    public final b.b.b.b_2 a(final RemoteDiscovery pHandler) {
        return pHandler
                .discover(context)
                .b(b.b.f.a_2.c())
                .a(pIp -> handler.handleRemoteKey(pIp), com.google.a.a.a.a.a.a_2::a, NoopAction.INSTANCE);

    }

    ListenerFunction(ServiceHolder pHandler, Context pContext) {
        handler = pHandler;
        context = pContext;
    }
}
