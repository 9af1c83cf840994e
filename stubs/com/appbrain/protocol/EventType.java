// Stand-in for the ad SDK's app event types.
package com.appbrain.protocol;

public enum EventType { FINAL_CHECK, INTERNAL_LOG, INVALID_URL, CUSTOM }
