/*
 * Runs stbEvent.<eventName>(argsJson) in a PlayerView, guarded by a typeof check, so a page
 * without that handler does nothing.
 */
package com.telvovia.events;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PlayerView;

final class ScriptCallback implements b_2 {
    private final String argsJson;
    private final String eventName;

    @Override
    public final void a(Object view) {
        String eventName2 = this.eventName;
        String argsJson2 = this.argsJson;
        ((PlayerView) view).loadScript(String.format("if(typeof stbEvent.%1$s == 'function') { stbEvent.%1$s(%2$s); }", new Object[]{eventName2, argsJson2}));
    }

    ScriptCallback(String eventName, String argsJson) {
        this.eventName = eventName;
        this.argsJson = argsJson;
    }
}
