/*
 * Points the default profile at a local PortalServer's index.html with fixAjax on, starts the app,
 * and checks the StbWebView MainActivity creates. The checks cover its loaded URL, user agent and
 * JavaScript bridges; URL rewriting; the StbWebViewClient's request interception (script
 * injection, forwarded headers, image bytes, script stubs, proxying); the network error page;
 * console-triggered reloads; and window tabs. Interception is driven by calling
 * shouldInterceptRequest directly with the minimal GET request from get, and response bodies are
 * read with body. portal and open are public static so other test classes can start the same
 * setup.
 */
package com.telvovia.daltania.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.telvovia.daltania.Host;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import portal.PortalServer;

/** The portal page in the STB web view, as MainActivity opens it, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StbWebViewTest {
    private PortalServer portal;
    private DBProfile profile;

    @Before
    public void setUp() throws IOException {
        // The profile is changed before any test calls open, so the started app reads these
        // values.
        portal = portal();
        profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrlValue(portal.portalUrl() + "index.html");
        profile.setFixAjax(true);
    }

    /** The portal stand-in with one channel. */
    public static PortalServer portal() throws IOException {
        PortalServer.Catalog catalog = new PortalServer.Catalog();
        PortalServer.Item channel = new PortalServer.Item();
        channel.id = 1;
        channel.name = "One";
        catalog.channels.add(channel);
        // Port 0 picks a free port; the single channel has id 1 and name "One".
        return new PortalServer(0, catalog);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** Starts the app with the URL as the profile's portal and gives the web view MainActivity made. */
    public static StbWebView open(String url) {
        Host.start(url);
        // Waits until WebViewManager holds a view; the first view is the one MainActivity created.
        Host.idleUntil(() -> !WebViewManager.getInstance().getViews().isEmpty());
        return (StbWebView) WebViewManager.getInstance().getViews().get(0);
    }

    static WebResourceRequest get(String url) {
        // A main-frame GET with no redirect, no gesture and no request headers; only the URL
        // differs between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String body(WebResourceResponse response) throws IOException {
        // Reads the whole stream and decodes it as UTF-8.
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void opensThePortalWithTheFirmwareAgentAndBridges() {
        StbWebView view = open(profile.getPortalUrl());
        assertEquals(profile.getPortalUrl(), shadowOf(view).getLastLoadedUrl());
        String agent = view.getSettings().getUserAgentString();
        // The user agent must carry the firmware marker, with its %EMU_DETECTION% placeholder
        // already replaced.
        assertTrue(agent, agent.contains("MAG") && !agent.contains("%EMU_DETECTION%"));
        assertNotNull(shadowOf(view).getJavascriptInterface("gSTB"));
        assertNotNull(shadowOf(view).getJavascriptInterface("stbPlayer0"));
        assertTrue(shadowOf(view).getJavascriptInterface("MyXMLHttpRequestHelper") instanceof XmlHttpRequestBridge);
        // The base URL is the portal folder, not the index.html page.
        assertEquals(portal.portalUrl(), view.getBaseUrl());
    }

    @Test
    public void rewritesLocalAndHomeWebUrls() throws IOException {
        StbWebView view = open(profile.getPortalUrl());
        view.loadUri(URI.create("file:///home/web/services.html"), true);
        assertEquals(portal.portalUrl() + "services.html", shadowOf(view).getLastLoadedUrl());
        view.loadUri(URI.create("/media/USB-1/index.html"), true);
        assertEquals("file:///media/USB-1/index.html", shadowOf(view).getLastLoadedUrl());

        // The local-file authority of the page's base URL serves the file its path names.
        File file = File.createTempFile("page", ".html");
        Files.writeString(file.toPath(), "<html></html>");
        // The URI is the base URL followed by the temp file's absolute path; the content resolver
        // must return that file's bytes.
        try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(view.getBaseUrl() + file.getPath()))) {
            assertEquals("<html></html>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void injectsTheGlueIntoHtmlPagesOnly() throws IOException {
        StbWebView view = open(profile.getPortalUrl());
        StbWebViewClient client = (StbWebViewClient) shadowOf(view).getWebViewClient();

        // Intercepting the portal page fetches it from the portal and prepends the glue: it starts
        // with a script tag and still holds the injector, the XHR bridge name, a style block and
        // the page's doctype.
        String page = body(client.shouldInterceptRequest(view, get(profile.getPortalUrl())));
        assertTrue(page.startsWith("<script>"));
        assertTrue(page.contains("stb_injector") && page.contains("MyXMLHttpRequestHelper")
                && page.contains("<style>") && page.contains("<!DOCTYPE html>"));
        List<PortalServer.Request> requests = portal.requests();
        // The last request the portal received carries the view's user agent and the portal folder
        // as Referer; keys are spelled as the server's header map stores them.
        Map<String, String> headers = requests.get(requests.size() - 1).headers;
        assertEquals(view.getUserAgentString(), headers.get("User-agent"));
        assertEquals(portal.portalUrl(), headers.get("Referer"));

        String json = body(client.shouldInterceptRequest(view,
                get(portal.url() + "/stalker_portal/server/load.php?type=itv&action=get_all_channels")));
        // A JSON reply from load.php passes through without injected markup.
        assertTrue(json, json.startsWith("{\"js\""));
    }

    @Test
    public void localFileRewritingLeavesImagesAsTheyCame() throws IOException {
        // Mixes high and zero bytes that a round trip through text would alter, so only an
        // untouched pass-through matches.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', (byte) 0xC3, (byte) 0xFF, 0};
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/logo.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        // fixLocalFileScheme is set before open, so the rewriting is active when the image is
        // intercepted.
        profile.setFixLocalFileScheme(true);
        StbWebView view = open(profile.getPortalUrl());
        StbWebViewClient client = (StbWebViewClient) shadowOf(view).getWebViewClient();
        WebResourceResponse image = client.shouldInterceptRequest(view,
                get("http://127.0.0.1:" + images.getAddress().getPort() + "/logo.png"));
        assertArrayEquals(png, image.getData().readAllBytes());
        images.stop(0);
    }

    @Test
    public void showsTheNetworkErrorPage() throws IOException {
        StbWebView view = open(profile.getPortalUrl());
        // -6 is WebViewClient.ERROR_CONNECT; the client loads the bundled error page with
        // "Connection error" as its message.
        shadowOf(view).getWebViewClient().onReceivedError(view, -6, "refused", profile.getPortalUrl());
        assertEquals("file:///android_asset/pages/error/network_error.html?message=Connection error",
                shadowOf(view).getLastLoadedUrl());
        // Opening the asset throws if the page is not bundled.
        view.getContext().getAssets().open("pages/error/network_error.html").close();
        // the WebView loads the asset itself
        assertNull(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, get(shadowOf(view).getLastLoadedUrl())));
    }

    @Test
    public void reloadsABlockedLocalPageFromThePortalFolder() {
        StbWebView view = open(profile.getPortalUrl());
        // A console error about a blocked local /home/web/ page makes the view reload that page
        // from the portal folder.
        shadowOf(view).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "Not allowed to load local resource: file:///home/web/help.html", "", 1,
                ConsoleMessage.MessageLevel.ERROR));
        assertEquals(portal.portalUrl() + "help.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void windowOpenAddsATabAndWindowCloseRemovesIt() {
        StbWebView view = open(profile.getPortalUrl());
        // onCreateWindow fills the transport in the message with a new view, which becomes the top
        // tab.
        WebView.WebViewTransport transport = view.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, message);
        StbWebView window = (StbWebView) transport.getWebView();
        assertSame(window, WebViewManager.getInstance().observeTopTab().b());

        // Closing is posted to the main looper, hence the idle before checking that the first view
        // is on top again.
        shadowOf(window).getWebChromeClient().onCloseWindow(window);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(view, WebViewManager.getInstance().observeTopTab().b());
    }

    @Test
    public void reloadsAtTheRedirectedPortalUrlAndStubsScriptsAnsweredWithHtml() throws IOException {
        // Without a trailing page the portal redirects; the interception then posts a reload at
        // portalUrl, which the idle lets run.
        profile.setPortalUrlValue(portal.url() + "/stalker_portal");
        StbWebView view = open(profile.getPortalUrl());
        StbWebViewClient client = (StbWebViewClient) shadowOf(view).getWebViewClient();
        client.shouldInterceptRequest(view, get(profile.getPortalUrl()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(portal.portalUrl(), shadowOf(view).getLastLoadedUrl());

        // A missing script answered with HTML is replaced by a stub that calls loader.next(), even
        // with the ?v=2 query attached.
        assertEquals("(function(){ try { loader.next();}catch(e) { console.error(e); }})();",
                body(client.shouldInterceptRequest(view, get(portal.portalUrl() + "missing.js?v=2"))));
        // A missing stylesheet is not stubbed: the HTML "Not found" body comes through.
        assertTrue(body(client.shouldInterceptRequest(view, get(portal.portalUrl() + "missing.css")))
                .contains("Not found"));
    }

    @Test
    public void sendsThroughTheProfileProxy() throws IOException {
        profile.setUseHttpProxy(true);
        profile.setProxyHost("127.0.0.1");
        // The proxy is the portal's own port, and the .invalid host never resolves, so a page body
        // can only arrive through the proxy.
        profile.setProxyPort(URI.create(portal.url()).getPort());
        String url = "http://portal.invalid/stalker_portal/c/index.html";
        StbWebView view = open(url);
        StbWebViewClient client = (StbWebViewClient) shadowOf(view).getWebViewClient();
        assertTrue(body(client.shouldInterceptRequest(view, get(url))).contains("<!DOCTYPE html>"));
        assertFalse(portal.requests().isEmpty());
    }
}
