/*
 * Runs stbEvent.onMessage in a PlayerView with preformatted arguments, and only when the page
 * defines it as a function.
 */
package com.telvovia.events;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PlayerView;

final class MessageCallback implements b_2 {
    private final String messageArgs;

    @Override
    public final void a(Object view) {
        String messageArgs2 = this.messageArgs;
        ((PlayerView) view).loadScript(String.format("if(typeof stbEvent.%1$s == 'function') { stbEvent.%1$s(%2$s); }", new Object[]{"onMessage", messageArgs2}));
    }

    MessageCallback(String messageArgs) {
        this.messageArgs = messageArgs;
    }
}
