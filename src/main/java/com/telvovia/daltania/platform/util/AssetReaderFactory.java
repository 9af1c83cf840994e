/*
 * Creates a new AssetReader on each call to a(), built with the Context that contextProvider
 * returns at that moment.
 */
package com.telvovia.daltania.platform.util;

import android.content.Context;

import com.a.a.a.f_2;

public final class AssetReaderFactory implements f_2 {
    private final f_2<Context> contextProvider;

    public AssetReaderFactory(f_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object a() {
        return new AssetReader(contextProvider.a());
    }
}
