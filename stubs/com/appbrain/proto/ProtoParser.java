// Stand-in for the ad SDK's message parser.
package com.appbrain.proto;

public interface ProtoParser {
    Object parse(byte[] data) throws ProtoParseException;
}
