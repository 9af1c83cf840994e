// Stand-in for the ad SDK's immutable byte string.
package com.appbrain.proto;

public final class ByteData {
    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(byte[] bytes) {
        return new ByteData(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
