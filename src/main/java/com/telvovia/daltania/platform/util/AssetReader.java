/*
 * Reads text from the app's bundled assets or from any InputStream, and looks up string resources
 * through the stored Context. translate opens an asset and hands the stream to readStream, which
 * turns it into one string. If the read fails, translate logs the error and returns an empty
 * string, so callers never get null.
 */
package com.telvovia.daltania.platform.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.telvovia.daltania.net.bridge.StringProvider;

import h.a.a_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader implements StringProvider {
    private Context context;

    public AssetReader(Context context) {
        this.context = context;
    }

    @Override
    public final String translate(String assetPath) {
        AssetManager assetManager = context.getAssets();
        String result;
        try {
            InputStream input = assetManager.open(assetPath);
            result = readStream(input);
        } catch (IOException e) {
            a_2.b(e);
            // A missing or unreadable asset gives "", which callers cannot tell apart from an
            // empty asset.
            result = "";
        }
        return result;
    }

    @Override
    public final String readStream(InputStream resourceAsStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream, "utf-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line, including the last, ends in CRLF whatever ending it had, so "a\nb"
            // becomes "a\r\nb\r\n"; an empty stream gives "".
            builder.append(line).append("\r\n");
        }
        // The caller's stream is closed here after a full read, so it cannot be reused afterwards.
        resourceAsStream.close();
        return builder.toString();
    }

    @Override
    public final String resolveId(int resid) {
        return context.getString(resid);
    }
}
