// Stand-in for the ad SDK's stored message type.
package com.appbrain.message;

public interface Item {
    byte[] toByteArray();
}
