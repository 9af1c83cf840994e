/*
 * Backs a JavaScript XMLHttpRequest object in the webview: the page calls open, then optionally
 * setRequestHeader, then send, and reads status, headers and text through the getters. open
 * resolves the URL against the base URL, rebuilds the header builder and moves readyState to 1.
 * send then either reads a file URL from the firmware session or runs an HTTP call, synchronously
 * or through a callback. Each readyState change is pushed to the page by running a script that
 * sets XMLHttpRequest._requests[requestId].readyState. URLs that are opened and responses that are
 * handled also go to a portal handler that StalkerHandlerFactory rebuilds each time.
 */
package com.telvovia.daltania.webview;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.google.b.e_2;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.stalker.client.StalkerHandlerFactory;

import d.ab;
import d.ad;
import d.f_2;
import d.v;
import d.x;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

final class XmlHttpRequest {
    /**
     * The inner placeholders survive the outer format: the first is the request id, the second the
     * state. For id r1 and state 4, setReadyState runs XMLHttpRequest._requests['r1'].readyState =
     * 4; inside a try whose catch calls retraceError when it is defined, else console.error.
     */
    private static final String readyStateTemplate = String.format(
            "try{%1$s}catch(e){ (typeof retraceError !== 'undefined') ? retraceError(e) : console.error(e); };",
            "XMLHttpRequest._requests['%1$s'].readyState = %2$d;");
    /**
     * Collapses a repeated home/web prefix in local paths: /home/web//home/web/x.js becomes
     * /home/web/x.js, because the lazy group stops at the first run of slashes followed by
     * home/web/.
     */
    private static final Pattern homePathPattern = Pattern.compile("(/home/web/.*?)(:?/)+home/web/");

    /**
     * Page URL given at creation; relative URLs in open are resolved against it, and it is sent as
     * the Referer.
     */
    private final String baseUrl;
    private StbWebView client;
    private boolean async = true;
    /**
     * Mirrors the last value pushed to the page: 0 before open, 1 after open, 2 to 4 once a
     * response is stored, and -1 after a failed call.
     */
    private Integer readyState = 0;
    private String mimeType = "";
    private String requestId = "stub_name";
    private String url;
    private String method;
    private d.aa request;
    private d.ac response = null;
    /**
     * Header builder; open replaces it for non-file URLs, so headers set before open are
     * discarded, and send turns it into the request.
     */
    private d.aa.a_2 requestHeaders = new d.aa.a_2();
    /**
     * Set only in open, for methods other than GET and HEAD, from the mime type current at that
     * moment.
     */
    private v requestBody;
    private d.e_2 call = null;
    private boolean fileUrl = false;
    private boolean withCredentials = false;
    private final AtomicBoolean aborted = new AtomicBoolean(false);
    //holding response
    private ResponseText responseHolder = new ResponseText();
    /**
     * Taken from the host at construction and held weakly; send dereferences it when it builds the
     * call.
     */
    private WeakReference<x> httpClient;

    /**
     * The host must be an StbWebView; otherwise the cast throws and
     * XmlHttpRequestBridge.createRequest returns null.
     */
    XmlHttpRequest(PlayerView host, String requestId, String url) {
        this.client = (StbWebView) host;
        this.httpClient = new WeakReference<>(this.client.getHttpClient());
        this.baseUrl = url;
        this.requestId = requestId;
    }

    /**
     * Intentionally empty; called after a failed asynchronous request.
     */
    public static void noop() {
    }

    @JavascriptInterface
    public final void abort() {
        try {
            // Cancels the call created by the latest send through call.c(); before any send there
            // is nothing to cancel, and errors are only logged.
            if (call != null) {
                call.c();
            }
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    @JavascriptInterface
    public final String getAllResponseHeaders() {
        // Before open there are no headers to report.
        if (readyState.equals(0)) {
            return "";
        }
        // Each header name except set-cookie and set-cookie2 is written as name:value followed by
        // CRLF; the name filter is an exact, lower-case comparison.
        final StringBuilder headersBuilder = new StringBuilder();
        com.a.a.c_2.b(response).a((com.a.a.a.c_2<d.ac, d.s>) d.ac::f).a((com.a.a.a.b_2<d.s>) (d.s headers) -> {
            com.a.a.d_2.a(headers).a((com.a.a.a.e_2<d.s>) item -> item != null).a((com.a.a.a.c_2<d.s, Set<String>>) d.s::b)
                    .b((com.a.a.a.c_2<Set<String>, com.a.a.d_2<String>>) com.a.a.d_2::a).a((com.a.a.a.e_2<String>) name -> !"set-cookie".equals(name) && !"set-cookie2".equals(name))
                    .b((com.a.a.a.b_2<String>) name -> headersBuilder.append(name).append(":").append(headers.a(name))
                            .append("\r\n"));
        });
        return headersBuilder.toString();
    }

    @JavascriptInterface
    public final String getResponseHeader(String key) {
        // Null or empty keys give an empty string; otherwise the key is title-cased per
        // hyphen-separated word and then looked up in the response.
        return com.a.a.c_2.b(key).a((com.a.a.a.e_2<String>) value -> value != null && !value.isEmpty()).a((com.a.a.a.c_2<String, String>) k -> {
            // capitalize the first letter of the name and every letter after a '-'
            char[] delims = new char[]{'-'};
            Set<Integer> capitalizations = new HashSet<>();
            for (int codePoint : delims) {
                capitalizations.add(Character.codePointAt(delims, 0));
            }
            if (k == null || k.length() == 0) {
                return k;
            }

            final int len = k.length();
            final int[] newCodePoints = new int[len];
            int outOffset = 0;

            int count = 0;
            // Starts true so the first letter is title-cased. For content-type: c becomes C, the
            // following letters stay unchanged, '-' is copied and re-arms the flag, and t becomes
            // T, giving Content-Type.
            boolean capitalizeNext = true;
            while (count < len) {
                final int codePoint = k.codePointAt(count);
                final int codePointCount = Character.charCount(codePoint);
                // A delimiter is copied unchanged and makes the next code point capitalized.
                if (capitalizations.contains(codePoint)) {
                    capitalizeNext = true;
                    newCodePoints[outOffset++] = codePoint;
                    count += codePointCount;
                    continue;
                }

                if (capitalizeNext) {
                    final int titleCaseCodePoint = Character.toTitleCase(codePoint);
                    newCodePoints[outOffset++] = titleCaseCodePoint;
                    count += Character.charCount(titleCaseCodePoint);
                    capitalizeNext = false;
                } else {
                    newCodePoints[outOffset++] = codePoint;
                    count += codePointCount;
                }
            }
            return new String(newCodePoints, 0, outOffset);
        }).a((com.a.a.a.c_2<String, String>) k -> com.a.a.c_2.b(response).a((com.a.a.a.c_2<d.ac, String>) resp -> resp.a(k)).c("")).c("");
    }

    @JavascriptInterface
    public final void open(String method, String url) {
        // The two-argument form defaults to asynchronous.
        this.open(method, url, true);
    }

    @JavascriptInterface
    public final void open(String method, String url, boolean async) {
        // User and password default to empty strings.
        this.open(method, url, async, "", "");
    }

    @JavascriptInterface
    public final void open(String method, String url, boolean async, String user, String password) {
        try {
            // url is cleared first, so an open that fails below leaves the request unsendable,
            // because send returns at once for a null url.
            aborted.set(false);
            this.url = null;
            if (url == null) {
                throw new IllegalArgumentException("Something wrong with URL: " + url);
            }
            if (method == null) {
                throw new IllegalArgumentException("Something wrong with method: " + method);
            }
            final RequestSpec spec = new RequestSpec();
            final Uri base = Uri.parse(this.baseUrl != null ? this.baseUrl : "");
            final Uri parsedUrl = Uri.parse(url);
            String scheme = parsedUrl.getScheme();
            String host = parsedUrl.getHost();
            String path, query;
            int port = parsedUrl.getPort();
            // With Ministra compatibility on, auth_second_step=0 in the encoded query is rewritten
            // to auth_second_step=1; otherwise the query passes through untouched.
            if (client.profile.getEnableMinistraCompatibility() && (query = parsedUrl.getEncodedQuery()) != null
                    && query.contains("auth_second_step=0")) {
                query = query.replace("auth_second_step=0", "auth_second_step=1");
            } else {
                query = parsedUrl.getEncodedQuery();
            }
            path = parsedUrl.getEncodedPath();

            // A scheme without a host is treated as a relative path made of the whole input
            // string.
            if (scheme != null && host == null) {
                scheme = null;
                path = url;
            }

            // fall back to the base URL's scheme, then to "file"
            scheme = com.a.a.c_2.b(scheme).c(com.a.a.c_2.b(base.getScheme()).c("file"));

            // For a relative URL, host and port come from the base, the base path loses its last
            // segment and the relative path is appended. With base path /c/index.html, both
            // load.php and /load.php give /c/load.php, while a base path ending in / only loses
            // that slash.
            if (host == null) {
                host = base.getHost();
                port = base.getPort();
                String basePath = base.getPath();
                if (basePath.endsWith("/")) {
                    basePath = basePath.substring(0, basePath.length() - 1);
                } else {
                    basePath = basePath.substring(0, basePath.lastIndexOf('/'));
                }
                if (path == null) {
                    path = "";
                }
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                path = basePath + "/" + path;
            }

            // If neither the URL nor the base gave a host, the host of client.baseUrl is used
            // without a trailing slash, with an empty string as the last resort.
            String authority = com.a.a.c_2.b(host).c(
                    com.a.a.c_2.b(this.client.baseUrl).a((com.a.a.a.c_2<String, Uri>) Uri::parse).a((com.a.a.a.c_2<Uri, String>) Uri::getHost).a((com.a.a.a.c_2<String, String>) h -> h.endsWith("/") ? h.substring(0, h.length() - 1) : h).c(""));
            // Ports 80 and -1 (none given) are left out; port 8080 yields host:8080, and 443 is
            // kept as well.
            if (!(port == 80 || port == -1)) {
                authority = String.format(Locale.getDefault(),
                        "%s:%d", authority, port);
            }
            spec.method = method;
            spec.url = parsedUrl.buildUpon().scheme(scheme).encodedAuthority(authority)
                    .encodedPath(path).encodedQuery(query).build().toString();
            spec.async = async;
            // Only the scheme file marks a local read, and send then bypasses HTTP.
            spec.fileUrl = "file".equals(scheme);
            this.url = spec.url;
            this.method = spec.method;
            this.async = spec.async;
            this.fileUrl = spec.fileUrl;

            // The portal handler is rebuilt for this URL before onPlay sees it.
            this.updatePortalHandler(this.url);
            this.client.getPortalHandler().onPlay(this.url);

            if (!fileUrl) {
                String knockUrl = this.url;
                // A fresh builder per open, so headers from an earlier request on this object do
                // not carry over.
                requestHeaders = new d.aa.a_2();
                requestHeaders.a(knockUrl);
                String cookiesHeader;
                // On API 19 the Cookie header joins with '; ' the string form of each item
                // client.getHttpClient().c().a returns for the URL; on other versions it comes
                // from the webview's CookieManager for this.url.
                if (Build.VERSION.SDK_INT != 19) {
                    cookiesHeader = com.a.a.c_2.b(client).a((com.a.a.a.c_2<StbWebView, CookieManager>) StbWebView::getCookieManager)
                            .a((com.a.a.a.c_2<CookieManager, String>) mg -> mg.getCookie(this.url)).c("");
                } else {
                    d.t httpUrl = d.t.e(this.url);
                    if (httpUrl != null) {
                        cookiesHeader = TextUtils
                                .join("; ",
                                        com.a.a.d_2.a(client.getHttpClient().c().a(httpUrl))
                                                .a((com.a.a.a.c_2<d.l, String>) d.l::toString).a(com.a.a.b_2.a()));
                    } else {
                        h.a.a_2.a("URL is null", new Object[0]);
                        cookiesHeader = "";
                    }
                }
                requestHeaders.b("Cookie", cookiesHeader);
                // mimeType is read here, so overrideMimeType must come before open to set
                // Content-Type and the body type.
                if (mimeType != null && !mimeType.isEmpty()) {
                    requestHeaders.b("Content-Type", mimeType);
                }
                if (!this.method.equalsIgnoreCase("GET") && !this.method.equalsIgnoreCase("HEAD")) {
                    requestBody = v.a(this.mimeType);
                }
                requestHeaders.b("User-Agent", this.client.getUserAgentString());
                requestHeaders.b("Cache-Control", "max-age=0");
                requestHeaders.b("Referer", this.baseUrl);
            }
            // Reached only when nothing above threw; on a failure the exception is logged and
            // readyState keeps its old value.
            setReadyState(1);
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    @JavascriptInterface
    public final String _url() {
        return url;
    }

    /**
     * Replaces the client's portal handler with one that StalkerHandlerFactory builds for the
     * given URL.
     */
    private void updatePortalHandler(String source) {
        client.setPortalHandler(StalkerHandlerFactory.create(client.getContext(), source));
    }

    @JavascriptInterface
    public final void send() {
        // Sends an empty string as the body for methods that carry one.
        this.send("");
    }

    private void loadLocalFile() {
        b.b.k.<String>a((b.b.m<String>) emitter -> {
            try {
                String fix = url.replaceFirst("file://", "");
                String resolved = homePathPattern.matcher(fix).replaceFirst("/home/web/");
                String body;
                try (InputStream is = client.getFirmwareObject().createSession(client.getContext()).getSession()
                        .a(resolved).d().c()) {
                    body = org.apache.commons.b.d_2.a(is, "utf-8");
                }
                // Either the file text or the caught exception is passed to emitter.a.
                emitter.a(body);
            } catch (Exception e) {
                emitter.a(e);
            }
            emitter.H_();
        }).c(RethrowingConsumer.instance).b(text -> storeResponse(null, text), h.a.a_2::b);
    }

    /**
     * Does nothing; RethrowingConsumer calls it.
     */
    static void noopChecked() throws Exception {
    }

    @JavascriptInterface
    public final void send(String data) {
        // Send is skipped when open never produced a URL, or when the URL equals that of the first
        // blacklist entry.
        String currentUrl = this.url;
        boolean blacklisted;
        if (currentUrl == null) {
            blacklisted = true;
        } else {
            Iterator<BlacklistEntry> iterator = blacklist.iterator();
            blacklisted = iterator.hasNext() && iterator.next().url.equals(currentUrl);
        }
        if (blacklisted) {
            return;
        }
        if (fileUrl) {
            loadLocalFile();
        } else {
            if (method == null) {
                method = "GET";
            }
            // GET needs nothing set here; HEAD is set with no body, and every other method gets
            // requestBody with data, where a null data becomes an empty string.
            if (method.equalsIgnoreCase("HEAD")) {
                requestHeaders.a("HEAD", (ab) null);
            } else if (!method.equalsIgnoreCase("GET")) {
                requestHeaders.a(this.method, ab.a(requestBody, data == null ? "" : data));
            }
            // an empty cache control value removes the header
            String cacheControl = d.d_2.a.toString();
            if (cacheControl.isEmpty()) {
                requestHeaders.b("Cache-Control");
            } else {
                requestHeaders.a("Cache-Control", cacheControl);
            }
            // The request is built only now, so setRequestHeader calls made between open and send
            // are included.
            request = requestHeaders.a();
            call = httpClient.get().a(request);
            // In async mode a failure sets readyState -1 and clears the response, and a success
            // goes through handleResponse. Sync mode runs call.b() on the calling thread and
            // treats an IOException the same way after logging it.
            if (async) {
                final XmlHttpRequest self = this;
                call.a(new f_2() {
                    @Override
                    public void a(d.e_2 call, IOException e) {
                        self.setReadyState(-1);
                        self.response = null;
                        noop();
                    }

                    @Override
                    public void a(d.ac r) throws IOException {
                        self.handleResponse(r);
                    }
                });
            } else {
                try {
                    d.ac response = call.b();
                    this.handleResponse(response);
                } catch (IOException e) {
                    h.a.a_2.b(e);
                    this.setReadyState(-1);
                    this.response = null;
                }
            }
        }
    }

    /**
     * Text is stored before the state changes, so a page reacting to readyState 4 can read it;
     * states 2, 3 and 4 are pushed back to back, each as its own script.
     */
    private void storeResponse(d.ac response, String b) {
        responseHolder.text = b;
        this.response = response;
        setReadyState(2);
        setReadyState(3);
        setReadyState(4);
    }

    /**
     * Reads the body through response.g().e(), leaving the text null if that throws
     * IllegalArgumentException or IOException, stores it, then rebuilds the portal handler for the
     * response's URL and hands it the response and the text.
     */
    private void handleResponse(d.ac response) {
        String b = null;
        try {
            b = response.g().e();
        } catch (IllegalArgumentException e) {
            h.a.a_2.b(e);
        } catch (IOException e) {
            h.a.a_2.b(e);
        }
        // readyState reaches 4 before the portal handler sees the response.
        storeResponse(response, b);
        try {
            String url = response.a().a().toString();
            updatePortalHandler(url);
            client.getPortalHandler().onRequest(response, this.responseHolder.text);
        } catch (IllegalArgumentException e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Pushes the state to the page first and then records it locally; a script failure is logged,
     * but the local value is still updated.
     */
    private void setReadyState(int readyState) {
        String str = String.format(readyStateTemplate, requestId, readyState);
        try {
            this.client.loadScript(str);
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
        this.readyState = readyState;
    }

    @JavascriptInterface
    public final int getStatus() {
        // Local files always report 200, since no response object exists for them.
        if (fileUrl) {
            return 200;
        }
        return com.a.a.c_2.b(this.response).a(d.ac::b).c(0);
    }

    @JavascriptInterface
    public final void setRequestHeader(String label, String value) {
        try {
            // Writes into the builder that open created; calls made before open are lost when open
            // replaces it, and errors are only logged.
            requestHeaders.b(label, value);
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    @JavascriptInterface
    public final void overrideMimeType(String mimeType) {
        // Takes effect at the next open, where Content-Type and the body type are taken from it.
        this.mimeType = mimeType;
    }

    @JavascriptInterface
    public final String getResponseText() {
        return com.a.a.c_2.b(responseHolder).a((com.a.a.a.c_2<ResponseText, String>) r -> r.text).c("");
    }

    @JavascriptInterface
    public final String getStatusText() {
        return com.a.a.c_2.b(this.response).a(d.ac::d).c("");
    }

    @JavascriptInterface
    public final ResponseType getResponseType() {
        // Maps the content type by substring, checking json first: application/json gives JSON,
        // text/html gives TEXT, text/json gives JSON, and anything else gives EMPTY.
        return com.a.a.c_2.b(this.response).a((com.a.a.a.c_2<d.ac, ad>) d.ac::g).a((com.a.a.a.c_2<ad, v>) ad::a).a((com.a.a.a.c_2<v, String>) v::a).a((com.a.a.a.c_2<String, ResponseType>) type -> {
            if (type.contains("json")) {
                return ResponseType.JSON;
            } else if (type.contains("text")) {
                return ResponseType.TEXT;
            }
            return ResponseType.EMPTY;
        }).c(ResponseType.EMPTY);
    }

    private static final com.google.b.d_2 gson = new e_2().b();

    @JavascriptInterface
    public final String __getAllRequestData() {
        // Status, status text and type are always included; headers are included only at
        // readyState 4, again without set-cookie and set-cookie2.
        if (readyState.equals(0)) {
            return gson.b(new ResponseData(getStatus(), getStatusText(), getResponseType()
                    .name(), new HashMap<>()));
        } else if (readyState.equals(4)) {
            final Map<String, String> headerMap = new HashMap<>();

            if (!readyState.equals(0) && response != null) {
                d.s headers = response.f();
                com.a.a.d_2.a(headers.b()).
                        a((com.a.a.a.e_2<String>) name -> !"set-cookie".equals(name) && !"set-cookie2".equals(name))
                        .b((com.a.a.a.b_2<String>) name -> headerMap.put(name, headers.a(name)));
            }
            return gson.b(new ResponseData(getStatus(), getStatusText(), getResponseType().name(),
                    headerMap));
        } else {
            return gson.b(new ResponseData(getStatus(), getStatusText(), getResponseType()
                    .name(), new HashMap<>()));
        }
    }

    @JavascriptInterface
    public final int getReadyState() {
        return readyState;
    }

    @JavascriptInterface
    public final boolean getWithCredentials() {
        return withCredentials;
    }

    @JavascriptInterface
    public final void setWithCredentials(boolean withCredentials) {
        this.withCredentials = withCredentials;
    }

    /**
     * URLs that send refuses to request; one entry is added when the class loads.
     */
    private static ArrayList<BlacklistEntry> blacklist = new ArrayList<>();

    static {
        Executors.newFixedThreadPool(1);
        blacklist.add(
                new BlacklistEntry("http://tvportal1.global.net.ba/update/update.txt")
        );
    }

    /**
     * Payload that __getAllRequestData serializes with gson.b.
     */
    static final class ResponseData {
        @com.google.b.a.c_2(a = "statusCode")
        int statusCode;
        @com.google.b.a.c_2(a = "statusText")
        String statusText;
        @com.google.b.a.c_2(a = "responseType")
        String responseType;
        @com.google.b.a.c_2(a = "responseHeaders")
        Map<String, String> responseHeaders;

        ResponseData(int statusCode, String statusText, String responseType, Map<String, String> responseHeaders) {
            this.statusCode = statusCode;
            this.statusText = statusText;
            this.responseType = responseType;
            this.responseHeaders = responseHeaders;
        }
    }

    static final class BlacklistEntry {
        String url;

        BlacklistEntry(String url) {
            this.url = url;
        }
    }

    /**
     * Scratch holder filled in open before its values are copied into the request's fields.
     */
    static final class RequestSpec {
        String method;
        String url;
        boolean async;
        boolean fileUrl;
    }

    /**
     * Mutable holder, so lambdas can set the text; it is null until a response or file is stored,
     * and stays null when reading the body failed.
     */
    static final class ResponseText {
        String text = null;
    }
}
