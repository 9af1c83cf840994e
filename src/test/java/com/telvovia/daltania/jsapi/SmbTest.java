/*
 * Runs smbd as a child process on a free loopback port with a guest share named media holding one
 * file, and starts the host against a local portal. Through the page's gSTB bridge it then lists
 * the server's shares, mounts the share as cifs and lists its contents. setUp writes smb.conf and
 * waits for the port to accept connections; tearDown closes the portal and stops smbd.
 */
package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telvovia.daltania.Host;
import com.telvovia.daltania.webview.WebViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import portal.PortalServer;

/** SMB through gSTB, against Debian's samba serving a guest share on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SmbTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Process smbd;
    private int port;
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        File dir = folder.getRoot();
        // Only the file name matters for the listing check; the content is plain text.
        Files.writeString(folder.newFolder("media").toPath().resolve("clip.mp4"), "clip");
        // Binding port 0 gets a free port from the system; the socket is closed at once so smbd
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String user = System.getProperty("user.name");
        // smbd listens only on loopback at that port, accepts NT1 as the lowest protocol, maps
        // unknown users to a guest account that is the current user, and skips NetBIOS and
        // printers.
        StringBuilder conf = new StringBuilder("[global]\nserver role = standalone server\n"
                + "interfaces = lo\nbind interfaces only = yes\nsmb ports = " + port + "\n"
                + "server min protocol = NT1\nmap to guest = Bad User\nguest account = " + user + "\n"
                + "disable netbios = yes\nload printers = no\nprintcap name = /dev/null\n");
        // Each state directory smbd writes to gets its own temporary folder, named with dashes for
        // spaces.
        for (String name : new String[] {"private dir", "lock directory", "state directory",
                "cache directory", "pid directory", "ncalrpc dir"}) {
            conf.append(name).append(" = ").append(folder.newFolder(name.replace(' ', '-'))).append('\n');
        }
        conf.append("[media]\npath = ").append(new File(dir, "media")).append("\nguest ok = yes\n");
        File confFile = new File(dir, "smb.conf");
        Files.writeString(confFile.toPath(), conf);
        // Falls back to smbd on the PATH when /usr/sbin/smbd is absent; all output goes to
        // smbd.log in the temporary folder.
        String smbdPath = new File("/usr/sbin/smbd").exists() ? "/usr/sbin/smbd" : "smbd";
        smbd = new ProcessBuilder(smbdPath, "--foreground", "--debug-stdout",
                "--configfile=" + confFile).redirectErrorStream(true)
                .redirectOutput(new File(dir, "smbd.log")).start();
        // Polls up to 100 times, 100 ms apart, about 10 s in all; setUp carries on even if the
        // port never opens.
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
        portal = new PortalServer(0, new PortalServer.Catalog());
        Host.start(portal.portalUrl());
        Host.idle(1000);
    }

    private boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @After
    public void tearDown() throws InterruptedException {
        portal.close();
        // destroy then waitFor, so the process has exited before another test starts a new one.
        smbd.destroy();
        smbd.waitFor();
    }

    @Test
    public void sharesAreListedAndAShareMountsAsCifs() {
        WebView view = (WebView) WebViewManager.getInstance().observeTopTab().b();
        StbApiBridge gSTB = (StbApiBridge) shadowOf(view).getJavascriptInterface("gSTB");
        // GetSmbShares takes a JSON object with the server as host:port and returns JSON naming
        // the media share.
        String shares = gSTB.GetSmbShares("{\"server\":\"127.0.0.1:" + port + "\"}");
        assertTrue(shares, shares.contains("\"shares\":[\"media\"]") && shares.contains("127.0.0.1"));

        // Empty username and password mount the guest share; RDir answers "Ok", and the share's
        // files then appear under /media/share/.
        assertEquals("Ok", gSTB.RDir("mount cifs smb://127.0.0.1:" + port + "/media /media/share username=,password="));
        String listing = gSTB.ListDir("/media/share/");
        assertTrue(listing, listing.contains("clip.mp4"));
    }
}
