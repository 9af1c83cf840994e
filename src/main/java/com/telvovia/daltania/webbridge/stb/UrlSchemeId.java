/*
 * Stream descriptor whose source type is the stored one when non-zero, and otherwise comes from
 * the URL lowercased and mapped by UrlSchemeMapper.
 */
package com.telvovia.daltania.webbridge.stb;

import com.a.a.a.c_2;
import com.telvovia.daltania.player.StreamDescriptor;

public final class UrlSchemeId extends StreamDescriptor {
    @Override
    protected final int resolveSourceType() {
        return this.getSourceType() != 0 ? this.getSourceType() : ((Integer) getUrl().a((c_2<String, String>) String::toLowerCase).a(UrlSchemeMapper.INSTANCE).b()).intValue();
    }
}
