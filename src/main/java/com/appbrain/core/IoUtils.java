package com.appbrain.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for reading and writing data.
 */
public class IoUtils {
    static {
        IoUtils.class.getSimpleName();
    }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private IoUtils() {
    }

    /**
     * Closes a closeable, catching any IOException. If closeable is null, nothing happens.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is skipped. A failure on close is swallowed, so a call in a finally
        // block never replaces an exception already in flight.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads all the data from an input stream and writes it to an output stream. The streams are not
     * closed.
     *
     * @param iStream The input stream to read from.
     * @param oStream The output stream to write to.
     * @throws IOException If an IOException occurs while reading or writing.
     */
    private static void copy(InputStream iStream, OutputStream oStream) throws IOException {
        // Reads in 8192-byte chunks. read() returns -1 only at end of stream. Only the first
        // `read` bytes are written because a chunk is often partly filled.
        byte[] bArr = new byte[8192];
        while (true) {
            int read = iStream.read(bArr);
            if (read == -1) {
                return;
            }
            oStream.write(bArr, 0, read);
        }
    }

    /**
     * Returns an array of bytes that contains all the data from the input stream. The input stream
     * is not closed. If this data is to be converted to a string, the string should be decoded from
     * the bytes using the same character encoding that was originally used to generate the data.
     *
     * @param iStream The stream from which to read data.
     * @return An array of bytes containing all the data from the stream.
     * @throws IOException If an I/O error occurs.
     */
    public static byte[] readFully(InputStream iStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // Only the buffer is closed here. The caller's input stream is left open.
            byteArrayOutputStream = new ByteArrayOutputStream();
            copy(iStream, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } finally {
            closeQuietly(byteArrayOutputStream);
        }
    }
}
