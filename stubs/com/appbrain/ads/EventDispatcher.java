// Stand-in for the ad SDK's event dispatcher: it shows the ads that server-configured events
// ask for; the ad server stand-in configures none, so a dispatch finds nothing to show.
package com.appbrain.ads;

import android.app.Activity;

import com.appbrain.proto.Event;

final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    interface EventFilter {
        boolean matches(Event event);
    }

    static EventDispatcher getInstance() {
        return instance;
    }

    void dispatch(Activity activity, Event.EventType type, EventFilter filter) {
    }
}
