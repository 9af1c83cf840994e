package com.telvovia.daltania.webview;

import d.ad;
import d.v;

import e.e_2;

final class CachingBody extends ad {
    private ad delegate;
    private byte[] body;
    private e.c_2 source;

    CachingBody(ad delegate, byte[] body, e.c_2 source) {
        this.delegate = delegate;
        this.body = body;
        this.source = source;
    }

    @Override
    public final v a() {
        return delegate.a();
    }

    @Override
    public final long b() {
        return body.length;
    }

    @Override
    public final e_2 c() {
        return this.source;
    }

}
