/*
 * Runs stbEvent.onBroadcastMessage in a PlayerView with preformatted arguments, and only when the
 * page defines it as a function.
 */
package com.telvovia.events;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PlayerView;

final class BroadcastMessageCallback implements b_2 {
    private final String scriptArgs;

    @Override
    public final void a(Object view) {
        String scriptArgs2 = this.scriptArgs;
        ((PlayerView) view).loadScript(String.format("if(typeof stbEvent.%1$s == 'function') { stbEvent.%1$s(%2$s); }", new Object[]{"onBroadcastMessage", scriptArgs2}));
    }

    BroadcastMessageCallback(String scriptArgs) {
        this.scriptArgs = scriptArgs;
    }
}
