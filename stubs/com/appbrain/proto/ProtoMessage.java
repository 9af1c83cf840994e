// Stand-in for the ad SDK's protocol message base: a message is its fields, written as JSON (Gson);
// an empty body is an empty message.
package com.appbrain.proto;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

public abstract class ProtoMessage {
    private static final Gson GSON = new Gson();

    /** A builder over a copy of this message; messages with setters return their own builder. */
    public GeneratedProto.Builder toBuilder() {
        ProtoMessage copy = copy();
        return () -> copy;
    }

    public final byte[] toByteArray() {
        return GSON.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    protected static <T extends ProtoMessage> T parse(byte[] data, Class<T> type) throws ProtoParseException {
        try {
            return GSON.fromJson(data.length == 0 ? "{}" : new String(data, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            throw new ProtoParseException(e);
        }
    }

    /** A copy that a builder can change without changing this message. */
    protected final <T extends ProtoMessage> T copy() {
        return (T) GSON.fromJson(GSON.toJson(this), getClass());
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
