// Stand-in for the ad SDK's event recorder base.
package com.appbrain.ads;

import com.appbrain.protocol.EventType;

abstract class EventSender {
    abstract void recordEvent(String sessionKey, EventType type, String name, String value, boolean successful);

    /** Flushes are planned by Scheduler when events are logged, so none is due otherwise. */
    long nextDelay() {
        return -1;
    }

    void logEvent(String sessionKey, String type, String name) {
        recordEvent(sessionKey, EventType.CUSTOM, type, name, true);
    }
}
