/*
 * Streams a tar archive's entries to disk lazily: nothing is opened until subscription. Once
 * subscribed, each regular file is written under targetDir and its name is emitted, and completion
 * comes only after the last entry. Any exception thrown in the body, including the path check,
 * ends the stream with that error. Files already written before the failure stay on disk.
 */
package com.telvovia.daltania.archive;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unpacks tar archives, gzipped (.tar.gz, .tgz) or not (.tar).
 */
public final class TarUnpacker {

    private TarUnpacker() {
    }

    /**
     * Unpacks the archive into targetDir when subscribed, giving the name of each entry as it is
     * written; a failure ends the stream with the error.
     */
    public static b.b.k<String> unzip(File archive, File targetDir) {
        return b.b.k.a((b.b.m<String>) emitter -> {
            InputStream in = new BufferedInputStream(new FileInputStream(archive));
            // Only a name ending in .tar, in any case, is read plain. Any other name, such as
            // x.tgz or x.zip, goes through the gzip decoder.
            if (!archive.getName().toLowerCase().endsWith(".tar")) {
                try {
                    in = new GzipCompressorInputStream(in);
                } catch (java.io.IOException | RuntimeException e) {
                    // The gzip decoder reads the header in its constructor, so a bad header would
                    // leave the file open without this close.
                    in.close();
                    throw e;
                }
            }
            try (TarArchiveInputStream tar = new TarArchiveInputStream(in)) {
                TarArchiveEntry entry;
                while ((entry = tar.getNextTarEntry()) != null) {
                    File file = new File(targetDir, entry.getName());
                    // Appending the separator to both paths keeps a sibling such as /t2 from
                    // passing as inside /t: the entry ../t2/x gives /t2/x/, which does not start
                    // with /t/.
                    String base = targetDir.getCanonicalPath() + File.separator;
                    if (!(file.getCanonicalPath() + File.separator).startsWith(base)) {
                        throw new java.io.IOException("Entry outside target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        org.apache.commons.compress.utils.IOUtils.copy(tar, out);
                    }
                    emitter.a(entry.getName());
                }
            }
            emitter.H_();
        });
    }
}
