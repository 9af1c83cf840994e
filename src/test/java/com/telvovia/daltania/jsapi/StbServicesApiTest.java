/*
 * Checks the bridges for time-shift, downloads, firmware updates and extra windows against a local
 * HTTP server and a portal started once per test. The server serves a 5000-byte pattern at
 * /file.bin. At /slow.bin it sends that pattern in two halves, holding the second half until the
 * slow latch opens, so a running download can be seen and stopped. At /imageupdate it serves a
 * text image header, and every other path gets 404. setUp starts both servers and the host, then
 * keeps the top web view so that bridge() can look up its JavaScript interfaces.
 */
package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.webview.WebViewManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import portal.PortalServer;

/**
 * Time-shift settings, downloads, the firmware update check and the window list,
 * called on the bridges the portal page gets, against an HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class StbServicesApiTest {
    /**
     * Filled in setUp with each index truncated to a byte (0..255, repeating), so downloaded bytes
     * can be compared one by one.
     */
    private static final byte[] FILE = new byte[5000];
    /**
     * Header lines of the form "Name: value" before the "Start data..." line. The update bridge
     * returns each value with the space that follows the colon, such as " 218".
     */
    private static final String IMAGE = "Date: 2024-05-01\nImage Version: 218\nImage Description: Test image\n"
            + "Start data...\nbinary";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PortalServer portal;
    private HttpServer server;
    private String base;
    private WebView page;
    /**
     * Holds the second half of /slow.bin until the download test counts it down. The handler waits
     * at most 10 seconds.
     */
    private final CountDownLatch slow = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < FILE.length; i++) {
            FILE[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which base then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/file.bin") || path.equals("/slow.bin") ? FILE
                    : path.equals("/imageupdate") ? IMAGE.getBytes(StandardCharsets.UTF_8) : null;
            // A length of -1 tells HttpServer to send no body, which is used for the 404 on
            // unknown paths.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (path.equals("/slow.bin")) { // the first half, then the rest once released
                    out.write(body, 0, 2500);
                    out.flush();
                    slow.await(10, TimeUnit.SECONDS);
                    out.write(body, 2500, 2500);
                } else if (body != null) {
                    out.write(body);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        portal = new PortalServer(0, new PortalServer.Catalog());
        // Makes /media/usbdisk resolve, since downloads are only accepted inside that path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // /media/usbdisk
        Host.start(portal.portalUrl());
        page = (WebView) WebViewManager.getInstance().observeTopTab().b();
    }

    @After
    public void tearDown() {
        server.stop(0);
        portal.close();
    }

    @SuppressWarnings("unchecked")
    private <T> T bridge(String name) {
        return (T) shadowOf(page).getJavascriptInterface(name);
    }

    @Test
    public void timeShiftFolderIsMadeAndTheSettingsReachTheEnvironment() {
        TimeShiftBridge timeShift = bridge("timeShift");
        StbApiBridge stb = bridge("gSTB");
        File records = new File(folder.getRoot(), "My records");
        // make_dir creates the folder even though its name contains a space.
        stb.ExecAction("make_dir " + records.getPath());
        assertTrue(records.isDirectory());
        timeShift.SetTimeShiftFolder("/media/USB-1/records");
        timeShift.SetTimeShiftDurationMax(3600);
        timeShift.TimeShiftOn();
        String vars = "{\"varList\":[\"ts_path\",\"ts_time\",\"ts_on\"]}";
        // GetEnv returns the three time-shift settings as strings, so 3600 becomes "3600" and the
        // on state becomes "true".
        assertEquals("{\"result\":{\"ts_on\":\"true\",\"ts_path\":\"/media/USB-1/records\",\"ts_time\":\"3600\"},\"errMsg\":\"\"}",
                stb.GetEnv(vars));
        // SetMaxDuration writes the same ts_time value as SetTimeShiftDurationMax.
        timeShift.SetMaxDuration(1800);
        timeShift.TimeShiftOff();
        assertEquals("1800", stb.RDir("getenv ts_time"));
        assertEquals("false", stb.RDir("getenv ts_on"));
        // setenv strips the quotes, so a path with a space reads back whole.
        stb.RDir("setenv ts_path \"" + records.getPath() + "\"");
        assertEquals(records.getPath(), stb.RDir("getenv ts_path"));
    }

    @Test
    public void downloadJobFetchesTheFileAndReportsItsState() throws Exception {
        DownloadJobBridge downloads = bridge("stbDownloadManager");
        File target = new File(Environment.getExternalStorageDirectory(), "file.bin");
        // A target outside /media/usbdisk is refused, and so is one that uses ".." to leave it.
        // Only the plain path inside the mount becomes a job.
        assertFalse(downloads.AddJob(base + "/file.bin", new File(folder.getRoot(), "file.bin").getPath()));
        assertFalse(downloads.AddJob(base + "/file.bin", "/media/usbdisk/../file.bin"));
        assertTrue(downloads.AddJob(base + "/file.bin", "/media/usbdisk/file.bin"));
        JSONObject job = new JSONArray(downloads.GetQueueInfo("")).getJSONObject(0);
        // A new job waits in "Stopped" until StartJob is called with the id from the queue info.
        assertEquals("Stopped", job.getString("stateStr"));

        assertTrue(downloads.StartJob(job.getDouble("id")));
        // The download runs on its own thread, so the test waits until queue "0" reports
        // completion.
        Host.idleUntil(() -> downloads.GetQueueInfo("0").contains("Completed"));
        job = new JSONArray(downloads.GetQueueInfo("0")).getJSONObject(0);
        assertEquals("Completed", job.getString("stateStr"));
        assertEquals(100, job.getInt("progressPct"));
        assertEquals(FILE.length, job.getLong("sizeDone"));
        assertArrayEquals(FILE, Files.readAllBytes(target.toPath()));
        assertTrue(downloads.AddJob(base + "/slow.bin", "/media/usbdisk/slow.bin"));
        // Deleting job 0 with true also removes its downloaded file.
        assertTrue(downloads.DeleteJob(0, true));
        assertFalse(target.exists());
        // A job added after a delete gets an id of its own.
        assertTrue(downloads.AddJob(base + "/file.bin", "/media/usbdisk/file.bin"));
        assertEquals(2, new JSONArray(downloads.GetQueueInfo("")).length());

        // Stopping a job stops that job's download.
        assertTrue(downloads.StartJob(1));
        // The server holds /slow.bin after 2500 bytes, so the job is still "Running" when it is
        // stopped.
        Host.idleUntil(() -> downloads.GetQueueInfo("1").contains("Running"));
        assertTrue(downloads.StopJob(1));
        // Releases the server so it can finish, while the job must stay stopped and short of 5000
        // bytes.
        slow.countDown();
        Host.idleUntil(() -> !downloads.GetQueueInfo("1").contains("Running"));
        job = new JSONArray(downloads.GetQueueInfo("1")).getJSONObject(0);
        assertEquals("Stopped", job.getString("stateStr"));
        assertTrue(job.getLong("sizeDone") < FILE.length);

        // A measure job on a 404 path ends in "Permanent error".
        assertTrue(downloads.AddMeasureJob(base + "/missing.bin"));
        Host.idleUntil(() -> downloads.GetMeasureInfo().contains("error"));
        assertEquals("Permanent error", new JSONArray(downloads.GetMeasureInfo()).getJSONObject(0).getString("stateStr"));
    }

    @Test
    public void firmwareCheckReadsTheImageHeaderAndTheUpdateCounts() {
        AutoUpdateBridge update = bridge("stbUpdate");
        update.startCheck(base + "/imageupdate");
        // Waits until the status is no longer 0x17, then expects 0x15 with the check's finished
        // message.
        Host.idleUntil(() -> update.getStatus() != 0x17);
        assertEquals(0x15, update.getStatus());
        assertEquals("File check finished", update.getStatusStr());
        // The message is read once: the next read returns "IDLE".
        assertEquals("IDLE", update.getStatusStr());
        assertEquals(" 218", update.getImageVersionStr());
        assertEquals(" Test image", update.getImageDescStr());
        assertEquals(" 2024-05-01", update.getImageDateStr());

        update.startUpdate(1, base + "/imageupdate");
        // Each getPercents() call here returns 20 more than the last. After 80 the status reads
        // 0x10 with "Finished".
        assertEquals(6, update.getStatus());
        assertEquals("Updating...", update.getStatusStr());
        assertEquals(20, update.getPercents());
        assertEquals(40, update.getPercents());
        assertEquals(60, update.getPercents());
        assertEquals(80, update.getPercents());
        assertEquals(0x10, update.getStatus());
        assertEquals("Finished", update.getStatusStr());

        update.startCheck(base + "/none");
        Host.idleUntil(() -> update.getStatus() != 0x17);
        // A path the server answers with 404 leaves the status at 0x1B.
        assertEquals(0x1B, update.getStatus());
    }

    @Test
    public void windowManagerOpensListsAndClosesWindows() throws Exception {
        WebFaceBridge windows = bridge("stbWindowMgr");
        // The portal's own window has id 1 and is the only one at first.
        assertEquals("{\"errorCode\":0,\"errMsg\":\"\",\"result\":[1]}", windows.windowList());
        AtomicInteger id = new AtomicInteger(-2);
        // The page calls from the bridge thread; windowInit waits for the main thread.
        Thread call = new Thread(() -> id.set(windows.windowInit("{\"url\":\"" + portal.url() + "/help.html\"}")));
        call.start();
        Host.idleUntil(() -> !call.isAlive());
        // The new window gets id 2, becomes active and loads the requested URL.
        assertEquals(2, id.get());
        assertEquals("{\"errorCode\":0,\"errMsg\":\"\",\"result\":[1,2]}", windows.windowList());
        assertEquals(2, windows.windowActive());
        assertEquals(portal.url() + "/help.html", shadowOf((WebView) WebViewManager.getInstance().observeTopTab().b()).getLastLoadedUrl());

        windows.windowClose(2);
        // Closing is finished on the main thread, so the looper runs before the list is read
        // again.
        Host.idle(100);
        assertEquals("{\"errorCode\":0,\"errMsg\":\"\",\"result\":[1]}", windows.windowList());
        assertEquals(1, windows.windowActive());
    }
}
