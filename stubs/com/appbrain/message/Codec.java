// Stand-in for the ad SDK's reader of stored messages.
package com.appbrain.message;

import com.appbrain.proto.ProtoParser;

public interface Codec extends ProtoParser {
}
