/*
 * Writes a zip archive to one file path. open creates the stream, addEntry copies each input into
 * a new entry named by its last path segment, and close finishes the archive.
 */
package com.telvovia.daltania.zip;

import com.telvovia.daltania.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipWriter {

    private static final Logger log = Logger.forClass(ZipWriter.class);

    private String path;
    private ZipOutputStream zipStream = null;

    public ZipWriter(String fileName) {
        path = fileName;
    }

    public final void open() throws FileNotFoundException {
        // FileOutputStream replaces any existing file at the path.
        zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
    }

    public final void close() throws IOException {
        if (zipStream != null) {
            zipStream.close();
        }
    }

    public final void addEntry(String entryName, InputStream inputStream) throws IOException {

        // When called before open, it logs and returns without writing anything or closing the
        // input.
        if (zipStream == null) {
            log.error("Output stream not opened");
            return;
        }

        int bufSize = 2048;
        byte[] buf = new byte[bufSize];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, bufSize);

        // Keeps the text after the last slash, so a/b/c.txt becomes c.txt, and a name with no
        // slash stays whole because -1 + 1 is 0. Two inputs with the same last segment give a
        // duplicate entry, which ZipOutputStream rejects.
        entryName = entryName.substring(entryName.lastIndexOf("/")+1);

        ZipEntry zipEntry = new ZipEntry(entryName);
        zipStream.putNextEntry(zipEntry);

        int bytesRead;
        while ((bytesRead = bufferedInputStream.read(buf, 0, bufSize)) != -1) {
            zipStream.write(buf, 0, bytesRead);
        }

        // Closing the buffered stream also closes the caller's stream, while the entry itself is
        // closed by the next putNextEntry or by close.
        bufferedInputStream.close();
    }

}
