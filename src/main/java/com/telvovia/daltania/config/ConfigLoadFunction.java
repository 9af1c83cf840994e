/*
 * Adapts a ConfigLoader to c_2: a casts its argument to InputStream and returns k.a over a lambda
 * that hands that stream and the emitter to loader.parseStream.
 */
package com.telvovia.daltania.config;

import b.b.k;
import b.b.m;

import com.a.a.a.c_2;

import java.io.InputStream;

final class ConfigLoadFunction implements c_2 {
    private final ConfigLoader loader;

    ConfigLoadFunction(ConfigLoader configLoader) {
        this.loader = configLoader;
    }

    @Override
    public final Object a(Object obj) {
        InputStream stream = (InputStream) obj;
        return k.a((m<Object>) emitter -> loader.parseStream(stream, emitter));
    }
}
