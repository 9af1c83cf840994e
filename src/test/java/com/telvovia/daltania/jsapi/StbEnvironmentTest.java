/*
 * Runs the app's portal-facing system bridges under Robolectric and checks what the page would
 * read from them: virtual file paths, USB storage and its mount events, key-value storage,
 * environment variables kept in the profile, device identity and hashes, Wi-Fi and DHCP network
 * data, and the user agent. Each test first shapes the profile or the Android shadows. It then
 * calls start() to launch MainActivity on a local portal and take the gSTB bridge from the portal
 * web view. After changing the profile, a test reloads the page with loadPortal() and fetches its
 * bridges again.
 */
package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.webbridge.ScreenJsInterface;
import com.telvovia.daltania.webview.StbWebView;
import com.telvovia.daltania.webview.WebViewManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

import portal.PortalServer;

/**
 * The firmware's files, storage, environment, identity and network as the portal page reads them
 * from the bridges of the web view MainActivity opened (and USB mount events) and the
 * user agent it chose.
 */
@RunWith(RobolectricTestRunner.class)
public class StbEnvironmentTest {
    /**
     * Opened fresh for every test and closed in tearDown; start() points MainActivity at its
     * portal URL.
     */
    private PortalServer portal;
    /**
     * Set by start(); tests use it to reload the portal and to send broadcasts.
     */
    private MainActivity activity;
    /**
     * The live profile from AppBootstrap, so values set on it before start() or loadPortal() are
     * what the bridges report.
     */
    private DBProfile profile;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, new PortalServer.Catalog());
        profile = AppBootstrap.getInstance().getProfile();
        // Mounted by default so /media/usbdisk maps to Environment.getExternalStorageDirectory();
        // the mount-event test overrides this before start().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /**
     * Blocks on get() until MainActivity has started, then returns the gSTB bridge. Every test
     * sets up the profile and shadows before calling this.
     */
    private SystemInterface start() {
        activity = Host.start(portal.portalUrl()).get();
        return (SystemInterface) bridge("gSTB");
    }

    private static StbWebView view() {
        return (StbWebView) WebViewManager.getInstance().observePortalTab().b();
    }

    /**
     * Reads a JavaScript interface registered on the portal web view by name. Tests call it again
     * after each loadPortal() so they use whatever the reloaded page was given.
     */
    private static Object bridge(String name) {
        return shadowOf(view()).getJavascriptInterface(name);
    }

    /**
     * Lowercase hex of the digest of the UTF-8 bytes; the identity test chains it to rebuild the
     * expected hashes.
     */
    private static String hex(String algorithm, String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void listsChecksAndRemovesFilesThroughTheVfsJunctions() throws Exception {
        // The real directory behind /media/usbdisk; "film.ts" holds 2 bytes, which is the size
        // ListDir must report.
        File usb = Environment.getExternalStorageDirectory();
        new File(usb, "Movies").mkdirs();
        Files.writeString(new File(usb, "film.ts").toPath(), "ts");
        // The directory behind /home/web lies under the app's files directory, inside a folder
        // named after the profile.
        File web = new File(RuntimeEnvironment.getApplication().getFilesDir(), profile.getName() + "/webroot");
        web.mkdirs();
        Files.writeString(new File(web, "index.html").toPath(), "<html/>");
        SystemInterface gstb = start();

        // The doubled slash still resolves. The result is a JavaScript snippet that declares dirs
        // (names ending in "/") and files (objects with name and size).
        String usbList = gstb.ListDir("/media//usbdisk/");
        assertTrue(usbList, usbList.startsWith("var dirs = [") && usbList.contains("\"Movies/\"")
                && usbList.contains("{\"name\":\"film.ts\",\"size\":2,"));
        assertTrue(gstb.ListDir("/home/web/").contains("\"name\":\"index.html\""));
        // A missing directory gives one empty dir name and one empty file object, not empty
        // arrays.
        assertEquals("var dirs = [\"\"]; var files = [{}];", gstb.ListDir("/media/usbdisk/none/"));
        assertTrue(gstb.IsFileExist("/home/web/index.html"));
        assertFalse(gstb.IsFileExist("/home/web/none.html"));
        // /usr/lib/fonts exists although this test never creates it.
        assertTrue(gstb.IsFolderExist("/media/usbdisk/Movies") && gstb.IsFolderExist("/usr/lib/fonts"));

        JSONObject usbInfo = new JSONArray(gstb.RDir("get_storage_info")).getJSONObject(0);
        assertEquals("/media/usbdisk", usbInfo.getString("mountPath"));
        assertEquals(1, usbInfo.getInt("partitionNum"));
        // The storage entry can also be fetched by its id: the matching id returns the same
        // object, and an unknown id returns "{}".
        assertEquals(usbInfo.toString(), new JSONObject(gstb.RDir("get_storage_info USB-000000001-1")).toString());
        assertEquals("{}", gstb.RDir("get_storage_info USB-9"));
        // GetStorageInfo wraps the same entries in a "result" array.
        assertEquals(usbInfo.toString(),
                new JSONObject(gstb.GetStorageInfo("")).getJSONArray("result").getJSONObject(0).toString());

        // "0" means the quoted path was removed. The later unquoted call on the file that is
        // already gone returns "1".
        assertEquals("0", gstb.RDir("RemoveFile \"/media/usbdisk/film.ts\""));
        assertFalse(new File(usb, "film.ts").exists());
        assertEquals("1", gstb.RDir("RemoveFile /media/usbdisk/film.ts"));
    }

    @Test
    public void aMountedUsbDiskReachesThePageAndTheVfsAndItsUnmountThePage() throws Exception {
        // Storage starts removed, so the mount point must be absent until the broadcast below
        // arrives.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SystemInterface gstb = start();
        assertFalse(gstb.IsFolderExist("/media/usbdisk"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File usb = Environment.getExternalStorageDirectory();
        Files.writeString(new File(usb, "film.ts").toPath(), "ts");
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb));
        // MainActivity registers its receivers from a thread of its own
        Host.idleUntil(() -> shadowOf(activity.getApplication()).hasReceiverForIntent(mounted));
        // Sent only once a receiver exists; a broadcast sent earlier would reach nobody and the
        // test would wait in vain.
        activity.sendBroadcast(mounted);
        // Gives the receiver time to refresh the file system and notify the page before the
        // checks.
        Host.idle(500);
        assertTrue(gstb.ListDir("/media/usbdisk/").contains("\"name\":\"film.ts\""));
        String script = shadowOf(view()).getLastEvaluatedJavascript();
        // The page hears of the mount through stbEvent.onMount(1), and of the unmount below
        // through onMount(0).
        assertTrue(script, script.contains("stbEvent.onMount(1)"));

        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(usb)));
        Host.idle(500);
        script = shadowOf(view()).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("stbEvent.onMount(0)"));
    }

    @Test
    public void keepsKeyValuesAcrossPortalReloads() {
        start();
        LocalStorageBridge storage = (LocalStorageBridge) bridge("stbStorage");
        storage.setItem("volume", "40");
        storage.setItem("channel", "7");
        assertEquals("40", storage.getItem("volume"));
        // Key order is not fixed, so the two keys are compared as a set. An index past the end
        // gives "", not an error.
        assertEquals(Set.of("volume", "channel"), Set.of(storage.key(0), storage.key(1)));
        assertEquals("", storage.key(2));

        storage.removeItem("volume");
        assertEquals("", storage.getItem("volume"));
        // After a removal, the remaining key moves down to index 0.
        assertEquals("channel", storage.key(0));
        // The values must survive a portal reload; only clear() empties them, and then getItem and
        // key both give "".
        activity.loadPortal();
        storage = (LocalStorageBridge) bridge("stbStorage");
        assertEquals("7", storage.getItem("channel"));
        storage.clear();
        assertEquals("", storage.getItem("channel"));
        assertEquals("", storage.key(0));
    }

    @Test
    public void environmentVariablesReadAndWriteTheProfile() throws Exception {
        profile.setTimezone("Europe/Kiev");
        profile.setVideoResolution("1080p");
        SystemInterface gstb = start();

        // Asks for several names at once, including one that does not exist. The answer is an
        // object under "result" that maps each name to a string.
        JSONObject env = new JSONObject(gstb.GetEnv(
                "{\"varList\":[\"timezone_conf\",\"tvsystem\",\"graphicres\",\"Image_Version\",\"unknown\"]}"))
                .getJSONObject("result");
        assertEquals("Europe/Kiev", env.getString("timezone_conf"));
        // tvsystem is built from the stored resolution: "1080p" becomes "1080p-50". graphicres for
        // that setting reads "1280".
        assertEquals("1080p-50", env.getString("tvsystem"));
        assertEquals("1280", env.getString("graphicres"));
        assertEquals(gstb.GetDeviceImageVersion(), env.getString("Image_Version"));
        // An unknown name reads as "", not as missing.
        assertEquals("", env.getString("unknown"));

        // SetEnv maps names onto profile fields. "720p-50" is stored as "720p", mc_proxy_enabled
        // turns on udpxy, and Image_Version is not overwritten, as the check below shows. The
        // unknown portal_key is kept as a free variable, with its space.
        assertTrue(gstb.SetEnv("{\"timezone_conf\":\"Europe/Berlin\",\"tvsystem\":\"720p-50\","
                + "\"mc_proxy_enabled\":\"true\",\"Image_Version\":\"1\",\"portal_key\":\"a b\"}"));
        assertEquals("Europe/Berlin", profile.getTimezone());
        assertEquals("720p", profile.getVideoResolution());
        assertTrue(profile.getUdpxyEnabled());
        env = new JSONObject(gstb.GetEnv("{\"varList\":[\"tvsystem\",\"Image_Version\",\"portal_key\"]}"))
                .getJSONObject("result");
        assertEquals("720p-50", env.getString("tvsystem"));
        assertEquals(gstb.GetDeviceImageVersion(), env.getString("Image_Version"));
        assertEquals("a b", env.getString("portal_key"));

        // RDir getenv returns the raw value. setenv strips the quotes around its value, so "c" is
        // read back after the reload.
        assertEquals("a b", gstb.RDir("getenv portal_key"));
        gstb.RDir("setenv portal_key \"c\"");
        // ExecAction "timezone" writes the profile's timezone directly.
        assertTrue(gstb.ExecAction("timezone Asia/Tokyo"));
        assertEquals("Asia/Tokyo", profile.getTimezone());
        gstb.SetUiLang("de");
        android.a.b.a_2.a_3.p().getAppBinding().clearCache(); // the profile is read from the database again
        activity.loadPortal();
        // The timezone reached the database, not only the cached profile object.
        assertEquals("Asia/Tokyo", AppBootstrap.getInstance().getProfile().getTimezone());
        gstb = (SystemInterface) bridge("gSTB");
        assertEquals("c", gstb.RDir("getenv portal_key"));
        // The UI language set before the reload is what GetInputLang returns afterwards.
        assertEquals("de", gstb.GetInputLang());
    }

    @Test
    public void identityVersionAndHashes() throws Exception {
        // With sending enabled and the second custom id off, GetUID() returns the legacy id
        // "DEV1".
        profile.setSendDeviceId(true);
        profile.setDeviceCustomDevId2(false);
        profile.setDeviceIdLegacy("DEV1");
        profile.setHardwareVendor("Vendor1");
        SystemInterface gstb = start();

        assertEquals("Vendor1", gstb.GetDeviceVendor());
        assertEquals("mag254", gstb.GetDeviceModel());
        assertEquals(profile.getMacAddress(), gstb.GetDeviceMacAddress());
        assertEquals("mag254", gstb.RDir("Model"));
        assertEquals(gstb.GetDeviceImageVersion(), gstb.RDir("ImageVersion"));
        assertEquals("JS API version: 328; STB API version: 134; Player Engine version: 0x566", gstb.Version());

        assertEquals("DEV1", gstb.GetUID());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // GetUID(key) is the Base64 HMAC-SHA256 of the device id under the given key, followed by
        // a newline.
        String signed = Base64.getEncoder().encodeToString(mac.doFinal("DEV1".getBytes(StandardCharsets.UTF_8))) + "\n";
        assertEquals(signed, gstb.GetUID("key"));
        // This form returns the device id itself, and the profile's second id reads "DEV1"
        // afterwards.
        assertEquals("DEV1", gstb.GetUID("device_id", "token"));
        assertEquals("DEV1", profile.getDeviceId2());
        mac.init(new SecretKeySpec("tk".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        signed = Base64.getEncoder().encodeToString(mac.doFinal("tk".getBytes(StandardCharsets.UTF_8))) + "\n";
        // With "tk" as both arguments the result is the HMAC of "tk" under the key "tk", Base64
        // plus newline, then SHA-256 as uppercase hex.
        assertEquals(hex("SHA-256", signed).toUpperCase(), gstb.GetUID("tk", "tk"));
        // Version 1 hash: SHA-1 of the password, with the device id appended and hashed again,
        // then the time string appended and hashed once more, all as lowercase hex.
        String hash = hex("SHA-1", hex("SHA-1", hex("SHA-1", "pass") + "DEV1") + "1700000000");
        assertEquals(hash, gstb.GetHashVersion1("pass", "1700000000"));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Cleared first so the next started activity can only come from StartLocalCfg.
        app.clearNextStartedActivities();
        gstb.StartLocalCfg();
        assertEquals(AppSettings.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        profile.setSendDeviceId(false);
        activity.loadPortal();
        // With sending turned off, GetUID() gives "" after the reload.
        assertEquals("", ((SystemInterface) bridge("gSTB")).GetUID());
    }

    @Test
    public void networkInformationFromWifiAndDhcp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("00:11:22:33:44:55");
        shadowOf(wifi).setScanResults(List.of(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP]", -40, 2437)));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x01010101;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi is marked connected, so the LAN link reads false.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SystemInterface gstb = start();

        assertEquals("00:11:22:33:44:55", gstb.GetNetworkWifiMac());
        assertTrue(gstb.GetWifiLinkStatus());
        assertFalse(gstb.GetLanLinkStatus());
        JSONObject network = new JSONObject(gstb.GetWifiGroups()).getJSONArray("result").getJSONObject(0);
        assertEquals("Home", network.getString("ssid"));
        assertEquals("WPA2", network.getString("auth"));
        assertEquals("CCMP", network.getString("enc"));
        assertEquals(-40, network.getInt("signalInfo"));
        assertEquals("Frequency: 2 GHz (Channel 6)", network.getString("rfInfo"));
        assertEquals("192.168.1.1", gstb.GetNetworkGateways());
        assertEquals("8.8.8.8\r\n1.1.1.1", gstb.GetNetworkNameServers());
    }

    @Test
    public void userAgentImageAndScreenFollowTheProfileSettings() {
        start();
        String generic = view().getSettings().getUserAgentString();
        // The default agent carries "rev: 250". The profile's second agent setting starts as
        // "default".
        assertTrue(generic, generic.contains("Linux; C) AppleWebKit") && generic.contains("rev: 250"));
        assertEquals("default", profile.getUserAgent2());

        profile.setFirmware("mag-254-0.2.16-234");
        profile.setAllowEmulatorUaDetection(true);
        activity.loadPortal();
        String agent = view().getSettings().getUserAgentString();
        // The revision comes from the last segment of the firmware string ("...-234" gives "rev:
        // 234"). Allowing emulator detection adds the Emulator/1.1.2 marker, and Version() gains
        // an app suffix.
        assertTrue(agent, agent.contains("Linux; C; Emulator/1.1.2)") && agent.contains("rev: 234"));
        assertTrue(((SystemInterface) bridge("gSTB")).Version().endsWith(" DaltaNia(googleplay_pro; 10110202)"));

        profile.setStbModel("aura-hd");
        profile.setFirmware("generic");
        profile.setUserAgent2("gone");
        profile.setAllowEmulatorUaDetection(false);
        activity.loadPortal();
        // Generic firmware, an unrecognized second agent value and detection turned off bring back
        // exactly the first agent string. The model setting only changes the name GetDeviceModel
        // reports.
        assertEquals(generic, view().getSettings().getUserAgentString());
        assertEquals("AuraHD", ((SystemInterface) bridge("gSTB")).GetDeviceModel());
        profile.setDisplayResolution("1920x1080");
        activity.loadPortal();
        ScreenJsInterface screen = (ScreenJsInterface) bridge("$$__screen");
        // The screen bridge reports the profile's display resolution split into width and height.
        assertEquals("1920x1080", screen.GETTER_width() + "x" + screen.GETTER_height());

        profile.setStbModel("mag-254");
        profile.setFirmware("custom");
        profile.setImageVersion("300");
        profile.setImageDescription("0.2.20-custom");
        profile.setImageDate("Mon Jan 1 2024");
        activity.loadPortal();
        SystemInterface gstb = (SystemInterface) bridge("gSTB");
        // With custom firmware, the current image version is the description and the date joined
        // by a space. Image_Version reads the profile's "300".
        assertEquals("0.2.20-custom Mon Jan 1 2024", gstb.GetDeviceImageVersionCurrent());
        assertEquals("{\"result\":{\"Image_Version\":\"300\"},\"errMsg\":\"\"}",
                gstb.GetEnv("{\"varList\":[\"Image_Version\"]}"));

        profile.setUseCustomUserAgent(true);
        profile.setCustomUserAgent("Custom/1.0");
        activity.loadPortal();
        // A custom user agent replaces the whole string.
        assertEquals("Custom/1.0", view().getSettings().getUserAgentString());
    }
}
