// Stand-in for the ad SDK's generated-message support: the common type of message builders.
package com.appbrain.proto;

public final class GeneratedProto {
    private GeneratedProto() {
    }

    public interface Builder {
        ProtoMessage build();
    }
}
