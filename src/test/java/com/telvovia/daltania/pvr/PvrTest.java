/*
 * Tests the page's pvrManager JavaScript interface by recording ffmpeg input into files on
 * external storage. Each test starts a local PortalServer and the app on it, then takes the
 * pvrManager object from the top web view. Tasks are created with start and stop times given as
 * epoch-second strings, and GetTaskByID is polled until the task reaches one of the wanted states.
 * The assertions treat states 1 and 2 as running, 3 as failed with an errorCode and 4 as finished.
 */
package com.telvovia.daltania.pvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.jsapi.PvrTaskApi;
import com.telvovia.daltania.webview.WebViewManager;
import java.io.File;
import java.net.DatagramSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import portal.PortalServer;

/** PVR: pvrManager as the portal page calls it, recording through the ffmpeg asset. */
@RunWith(RobolectricTestRunner.class)
public class PvrTest {
    private PortalServer portal;
    private PvrTaskApi pvr;

    @Before
    public void setUp() throws Exception {
        // Reports external storage as mounted before the app starts, so the recorder finds a
        // storage for /media/usbdisk paths.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // /media/usbdisk
        // Port 0 lets the system pick a free port, and portalUrl carries whichever one it chose.
        portal = new PortalServer(0, new PortalServer.Catalog());
        Host.start(portal.portalUrl());
        WebView view = (WebView) WebViewManager.getInstance().observeTopTab().b();
        // The object is taken from the web view's registered interfaces, so calls go through the
        // same instance the page sees.
        pvr = (PvrTaskApi) shadowOf(view).getJavascriptInterface("pvrManager");
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** CreateTask from now until the given seconds from now; returns the task id. */
    private String create(String url, String file, double seconds) {
        // Times keep their millisecond fraction; for example, now = 1700000000.25 and seconds = 30
        // give the stop string "1700000030.25".
        double now = System.currentTimeMillis() / 1000.0;
        return pvr.CreateTask(url, file, String.valueOf(now), String.valueOf(now + seconds));
    }

    /** The task's JSON once its state is one of the given ones (waits up to 20 s). */
    private JsonObject await(String id, int... states) throws InterruptedException {
        // 200 polls 100 ms apart give about 20 s. Every poll re-reads and re-parses the task, and
        // the states are matched in any order.
        for (int i = 0; i < 200; i++) {
            JsonObject task = JsonParser.parseString(pvr.GetTaskByID(id)).getAsJsonObject();
            for (int state : states) {
                if (task.get("state").getAsInt() == state) {
                    return task;
                }
            }
            Thread.sleep(100);
        }
        // On timeout the task's latest JSON becomes the failure message, so the state it was stuck
        // in shows up.
        throw new AssertionError(pvr.GetTaskByID(id));
    }

    @Test
    public void recordsAStreamAndRemovingWithDeleteRecordDeletesTheFile() throws Exception {
        File in = new File(Environment.getExternalStorageDirectory(), "in.ts");
        // Generates a 2-second, 10 fps test pattern as an MPEG-TS input file and requires ffmpeg
        // on the PATH to exit with 0.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=160x120:rate=10", "-c:v", "mpeg2video", "-f", "mpegts", in.getPath())
                .inheritIO().start().waitFor());
        String id = create(in.getPath(), "/media/usbdisk/rec.ts", 30);
        // Waiting for either end state makes a failed recording report at once instead of running
        // out the 20 s wait.
        JsonObject task = await(id, 3, 4);
        assertEquals(task.toString(), 4, task.get("state").getAsInt());
        assertEquals(0, task.get("errorCode").getAsInt());
        File out = new File(task.get("fileName").getAsString());
        // The /media/usbdisk path asked for resolves to the emulated external storage directory.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "rec.ts"), out);
        assertTrue(out.length() > 0);
        // The list holds exactly this one task, serialized the same way GetTaskByID gives it.
        assertEquals("[" + task + "]", pvr.GetAllTasks());

        // Mode 2 deletes the recorded file as well as the task, as the two asserts below check.
        pvr.RemoveTask(id, 2);
        assertFalse(out.exists());
        assertEquals("[]", pvr.GetAllTasks());
    }

    @Test
    public void refusalsAnUnopenableUrlAndChangeEndTime() throws Exception {
        assertEquals("-5", create("/nonexistent/in.ts", "/tmp/x.ts", 30)); // not on a storage
        assertEquals("-3", create("/nonexistent/in.ts", "/media/usbdisk/x.ts", -30)); // stop before start
        assertEquals("-1", pvr.CreateTask("/nonexistent/in.ts", "/media/usbdisk/x.ts", "now", "later")); // not a time
        // An input that cannot be opened still gets a task id; the failure only shows later, as
        // state 3 with errorCode 5.
        String missing = create("/nonexistent/in.ts", "/media/usbdisk/missing.ts", 30);
        JsonObject task = await(missing, 3, 4);
        assertEquals(task.toString(), 3, task.get("state").getAsInt());
        assertEquals(5, task.get("errorCode").getAsInt());

        // A UDP input nothing sends to: ffmpeg runs (state 2, then 1 once started) until the stop.
        int port;
        // Binding port 0 and closing at once yields a free port that nothing sends to, so ffmpeg
        // keeps waiting for input.
        try (DatagramSocket socket = new DatagramSocket(0)) {
            port = socket.getLocalPort();
        }
        String id = create("udp://127.0.0.1:" + port, "/media/usbdisk/udp.ts", 60);
        await(id, 1, 2);
        // The new stop time is one second ahead, so the task must still be running right after the
        // change.
        double stop = System.currentTimeMillis() / 1000.0 + 1;
        assertEquals(0, pvr.ChangeEndTime(id, String.valueOf(stop)));
        await(id, 1, 2); // still running
        task = await(id, 3, 4);
        assertEquals(4, task.get("state").getAsInt());
        // stopTime is kept in milliseconds, truncated; for example, stop 1700000001.2345 gives
        // 1700000001234.
        assertEquals((long) (stop * 1000), task.get("stopTime").getAsLong());
        // An end of "1", in epoch seconds, lies before the start: the call returns -3 and drops
        // the task, so the lookup gives an empty object.
        assertEquals(-3, pvr.ChangeEndTime(id, "1")); // before the start: the task is removed
        assertEquals("{}", pvr.GetTaskByID(id));
    }
}
