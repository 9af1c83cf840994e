/*
 * An e_2 whose a method casts the value to String and returns source.matchesSignature for it, so a
 * non-String value throws ClassCastException. Two static helpers assign fields directly on an
 * AppIntegrity and an Analytics.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.e_2;
import com.telvovia.daltania.codec.Encoder;

public final class ConfigValueValidator implements e_2 {

    private final com.telvovia.daltania.setup.AppIntegrity source;

    public static void setConfig(final AppIntegrity target, final Encoder config) {
        target.component = config;
    }

    public static void setPreferences(final Analytics target, final AppBootstrap preferences) {
        target.settings = preferences;
    }

    ConfigValueValidator(final AppIntegrity source) {
        this.source = source;
    }

    @Override
    public final boolean a(final Object value) {
        return source.matchesSignature((String) value);
    }

}
