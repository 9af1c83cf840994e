// Stand-in for Gson's JsonElement (obfuscated name used by the app): wraps a real JsonElement.
package com.google.b;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class h_2 {
    static final TypeAdapter<h_2> ADAPTER = new TypeAdapter<h_2>() {
        @Override
        public void write(JsonWriter out, h_2 value) throws IOException {
            Streams.write(value == null ? com.google.gson.JsonNull.INSTANCE : value.element, out);
        }

        @Override
        public h_2 read(JsonReader in) throws IOException {
            return wrap(Streams.parse(in));
        }
    };

    final JsonElement element;

    h_2(JsonElement element) {
        this.element = element;
    }

    static h_2 wrap(JsonElement element) {
        if (element.isJsonObject()) return new k(element.getAsJsonObject());
        if (element.isJsonPrimitive()) return new m(element.getAsJsonPrimitive());
        // Arrays and nulls stay plain h_2 here, where Gson gives JsonArray and JsonNull
        // subclasses.
        return new h_2(element);
    }

    /** getAsInt */
    public int e() {
        return element.getAsInt();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
