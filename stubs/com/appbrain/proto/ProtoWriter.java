// Stand-in for the ad SDK's varint writer, handing on to protobuf's CodedOutputStream.
package com.appbrain.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

public final class ProtoWriter {
    private final CodedOutputStream out;

    private ProtoWriter(CodedOutputStream out) {
        this.out = out;
    }

    public static ProtoWriter newInstance(OutputStream stream) {
        return new ProtoWriter(CodedOutputStream.newInstance(stream));
    }

    public void writeUnsigned(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    public void writeSigned(int value) throws IOException {
        out.writeSInt32NoTag(value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
