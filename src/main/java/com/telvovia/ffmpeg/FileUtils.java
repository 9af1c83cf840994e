/*
 * Installs a file from the app's assets: copyAsset streams an asset to a path, replacing an
 * existing writable file, and makeExecutable sets the execute bit. FfmpegProcess.prepare uses both
 * for the binary.
 */
package com.telvovia.ffmpeg;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public final class FileUtils {
    static {
        new SimpleDateFormat("kk:mm:ss.SS");
    }

    public static boolean copyAsset(Context context, String inputFilePath, String outputFilePath) {
        boolean success = true;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(inputFilePath);
            File outputFile = new File(outputFilePath);
            if (outputFile.exists()) {
                if (outputFile.canWrite()) {
                    // A failed delete is only logged, and FileOutputStream then overwrites the
                    // file in place; an existing file that is not writable makes FileOutputStream
                    // throw an IOException.
                    if (!outputFile.delete()) {
                        h.a.a_2.a("Cannot delete old file", new Object[0]);
                    }
                }
            }
            outputStream = new FileOutputStream(outputFile);
            org.apache.commons.b.d_2.a(inputStream, outputStream);
            inputStream.close();
            inputStream = null;
            outputStream.flush();
            outputStream.close();
            outputStream = null;
        } catch (IOException e) {
            // Any IOException, including a missing asset, makes the result false; other exceptions
            // propagate.
            success = false;
        } finally {
            org.apache.commons.b.d_2.a(inputStream);
            org.apache.commons.b.d_2.a(outputStream);
        }
        return success;
    }

    public static boolean makeExecutable(String filename) {
        // Sets only the owner's execute permission and returns false if the change fails.
        boolean ok = new File(filename).setExecutable(true);
        return ok;
    }
}
