/*
 * Function from a path string to a boolean: the bridge's resolveRamPath maps the path,
 * ensureDirectory is applied to the resolved result, and false is given as the fallback value for
 * the chain.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;

final class ChannelNameMatcher implements c_2 {
    private final StbApiBridge helper;

    @Override
    public final Object a(Object o) {
        StbApiBridge bridge = this.helper;
        String path = (String) o;
        boolean result = (Boolean) com.a.a.c_2.b(path).a((c_2<String, String>) channelName -> bridge.resolveRamPath(channelName)).a((c_2<String, Boolean>) resolvedPath -> bridge.ensureDirectory(resolvedPath)).c(Boolean.valueOf(false));
        return result;
    }

    ChannelNameMatcher(StbApiBridge bridge) {
        helper = bridge;
    }
}
