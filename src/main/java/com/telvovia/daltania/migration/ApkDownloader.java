/*
 * Streams a file from a URL to a local path and reports progress through the emitter it is given.
 * a() sends one request and copies the body in 4096-byte reads until the body ends or emitter.b()
 * turns true. It emits a DownloadProgress after each run of more than 100 KiB and then calls
 * emitter.H_(). Failures are passed to emitter.a as exceptions, and both streams are closed in the
 * finally block on every exit.
 */
package com.telvovia.daltania.migration;

import d.aa;
import d.ac;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

final class ApkDownloader implements b.b.e_2
{
    /**
     * Both values are fixed at construction, so each instance copies one URL to one path.
     */
    private final String url, targetPath;

    ApkDownloader(final String url, final String into)
    {
        this.url = url;
        this.targetPath = into;
    }

    @Override
    public void a(b.b.d_2 emitter) throws Exception
    {
        e.e_2 src = null;
        e.d_2 writer = null;

        try {
            final aa req = new aa.a_2().a(url).a();
            final ac resp = new d.x().a(req).b();

            // A non-success response closes its body and reports an error before the output file
            // is opened, so no target file is created.
            if (resp.c()) {
                src = resp.g().c();
            } else {
                h.a.a_2.a("Cannot get response from server", new Object[0]);
                resp.g().close();
                emitter.a(new RuntimeException("Cannot download update file"));
                return;
            }

            // Read once before copying and passed unchanged as the total in every progress report.
            long totalBytes = resp.g().b();

            writer = e.l.a(e.l.b(new File(this.targetPath)));

            long downloadedBytes = 0;
            long reportBytes = 0;

            // emitter.b() is checked before each read, so the copy can stop between chunks; the
            // file is then flushed and closed, and H_() is still called.
            while (!emitter.b())
            {
                // A result of -1 marks the end of the body and ends the copy.
                final long lastTransferredSize = src.a(writer.c(), 4096L);
                if (lastTransferredSize == -1L)
                    break;

                downloadedBytes += lastTransferredSize;
                reportBytes += lastTransferredSize;

                final int sendEachXBytes = 100 * 1024; //100K

                // Example: 25 full reads reach 102400, which does not pass the test, so the first
                // report comes on the 26th read at 106496 bytes; the counter then restarts from
                // zero.
                if (reportBytes > sendEachXBytes) {
                    emitter.a(new UpdateManager.DownloadProgress(downloadedBytes, totalBytes));
                    reportBytes = 0;
                }
            }

            src.close();

            writer.flush();
            writer.close();

            emitter.H_();
            return;
        }
        catch (InterruptedIOException ex)
        {
            // An interruption that arrives after emitter.b() has turned true ends quietly; any
            // other interruption is reported like an I/O error.
            if(!emitter.b()) {
                emitter.a(ex);
                return;
            }
            return;
        }
        catch (IOException ex)
        {
            emitter.a(ex);
            return;
        }
        finally
        {
            // Runs on every exit path, including after the explicit closes above, so both streams
            // are released even when an exception skips those closes.
            org.apache.commons.b.d_2.a(src);
            org.apache.commons.b.d_2.a(writer);
        }
    }
}
