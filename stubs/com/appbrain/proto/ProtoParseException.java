// Stand-in for the ad SDK's message parse error.
package com.appbrain.proto;

public class ProtoParseException extends Exception {
    public ProtoParseException(Throwable cause) {
        super(cause);
    }
}
