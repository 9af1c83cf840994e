package com.telvovia.daltania.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.a.a.a.e_2;
import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.KeyEventListener;
import com.telvovia.daltania.setup.Helpers;

import d.ad;
import d.v;
import d.x;

import h.a.a_2;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.SequenceInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.commons.b.d_2;
import org.apache.commons.c.q;

public final class StbWebViewClient extends WebViewClient {
  /**
   * These four scripts are read from raw resources once, in the static block, and shared by every
   * instance. buildInjectedScript splices them into injectedScript.
   */
  private static final String errorHandlerScript;
  private static final String stbApiScript;
  private static final String patchesScript;
  private static final String apiScript;
  /**
   * Script body placed between the script tags of scriptPrefix. It stays empty until
   * buildInjectedScript runs, so a page served before then gets an empty script element.
   */
  private String injectedScript = "";
  /**
   * Style block built by loadCssPatches and appended after the closing script tag. It is empty
   * until that method runs.
   */
  private String cssPatches = "";
  /**
   * Held weakly so this client does not keep the view alive. get() returns null once the view is
   * collected, and cookiesFor returns an empty string in that case.
   */
  private WeakReference<StbWebView> ownerRef;
  private final DBProfile settings;
  /**
   * When false, rewriteLocalUrls hands response bodies back untouched.
   */
  boolean rewriteLocalFiles = true;
  private boolean fixBackground = false;
  private String baseUrl = "";
  /**
   * Set by interceptLocalFile from the charset found in each local HTML page, or reset to utf-8
   * when none is found.
   */
  private String pageEncoding = "utf-8";

  static {
    apiScript = Helpers.readRawResource(R.raw.api);
    errorHandlerScript = Helpers.readRawResource(R.raw.error_handler);
    stbApiScript = Helpers.readRawResource(R.raw.stb_api);
    patchesScript = Helpers.readRawResource(R.raw.patches);
  }

  public StbWebViewClient(final StbWebView stbWebView) {
    this.ownerRef = new WeakReference<>(stbWebView);
    this.settings = stbWebView.profile;
    // The profile must be non-null here. rewriteLocalFiles, fixBackground and baseUrl are copied
    // once, while getFixAjax and getApplyCssPatches are read from settings each time their
    // builders run.
    this.rewriteLocalFiles = this.settings.getFixLocalFileScheme();
    this.fixBackground = this.settings.getFixBackgroundColor();
    this.baseUrl = this.settings.getInternalPortalUrl();
    if (!this.baseUrl.endsWith("/")) {
      this.baseUrl += "/";
    }

  }

  /**
   * The result stays null when an IOException is thrown, and interceptLocalFile turns a null
   * result into an empty page.
   */
  private static String readStream(final InputStream is) {
    String result = null;
    try {

      result = d_2.a(is, Charset.defaultCharset());
      is.close();
    } catch (IOException e) {
      a_2.b(e);
    } finally {
      d_2.a(is);
    }
    return result;
  }

  private WebResourceResponse interceptLocalFile(final String url1) {
    InputStream is = null;
    String url = url1;
    String mimeType = null;
    String encoding = null;
    if (url.contains("?")) {
      url = url.replaceAll("\\?.*", "");
    }

    try {

      if (ownerRef.get().getFirmwareObject().isWebRootExists()) {
        is = ownerRef
                .get()
                .getFirmwareObject()
                .createSession(this.getContext2())
                .getSession()
                .a(url.replace("file://", ""))
                .d()
                .c();
      } else {
        is = new FileInputStream(url.replace("file://", ""));
      }

      // Inject into HTML pages
      if (url.endsWith(".html")) {
        String pageContent = StbWebViewClient.readStream(is);
        d_2.a(is);

        try {
          String html;
          // A failed read gives an empty page with no script prefix.
          if (pageContent == null) {
            html = "";
          } else {
            Matcher m = WebViewHelper.charsetPattern.matcher(pageContent);
            // The charset is taken only when the pattern matched and has exactly two groups. Any
            // other page resets pageEncoding to utf-8 instead of keeping the previous page's
            // value.
            if (m.find() && m.groupCount() == 2) {
              pageEncoding = m.group(2);
            } else {
              pageEncoding = "utf-8";
            }
            // A leading byte-order mark U+FEFF is removed so that the prefix comes first;
            // otherwise the mark would end up after the injected script, inside the page text.
            html = this.scriptPrefix()
                    + (pageContent.startsWith("\uFEFF")
                    ? pageContent.substring(1)
                    : pageContent);
          }
          is = new ByteArrayInputStream(html.getBytes("utf-8"));
          // The page is re-encoded as UTF-8 whatever charset it declared, so the response declares
          // utf-8 to match those bytes.
          encoding = "utf-8";
          mimeType = "text/html";
        } catch (Exception e) {
          a_2.b(e);
        }
      }
    } catch (q e) {
      // On either failure the stream stays null and the response carries no body.
      a_2.b(e);
    } catch (FileNotFoundException e) {
      a_2.b(e);
    }
    return new WebResourceResponse(mimeType, encoding, is);
  }

  private WebResourceResponse interceptRequest(final WebView view,
                                               final String url,
                                               final String method,
                                               final Map<String, String> headers) {
    WebResourceResponse response;
    if ("about:blank".equals(url)) {
      response = super.shouldInterceptRequest(view, url);
    } else if (url.endsWith("favicon.ico")) {
      response = super.shouldInterceptRequest(view, url);
    } else if (url.startsWith("file:///android_asset/")) {
      response = super.shouldInterceptRequest(view, url);
    } else if (url.startsWith("file://")) {
      response = this.interceptLocalFile(url);
    } else {
      try {
        // Send request

        StbWebView webView = ownerRef.get();

        d.aa.a_2 reqBuilder =
                new d.aa.a_2().a(url);

        if ("POST".equals(method)) {
          final d.q.a_2 reqBodyBuilder = new d.q.a_2();
          reqBuilder.a(method, reqBodyBuilder.a());
        }

        // The Cookie header is added on both branches below, and cookiesFor picks the cookie
        // source by API level.
        reqBuilder.b("Cookie", this.cookiesFor(url));

        // Non-null headers come from the API 21+ path. The pre-21 path passes null and gets a
        // fixed browser-like header set instead.
        if (headers != null) {

          reqBuilder.b("User-Agent", webView.getUserAgentString());
          reqBuilder.b("Referer", webView.baseUrl);
          // Set custom headers
          for (final Map.Entry<String, String> it : headers.entrySet()) {
            reqBuilder.b(it.getKey(), it.getValue());
          }

        } else {

          reqBuilder
                  .b(
                          "Accept",
                          "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                  .b("User-Agent", webView.getUserAgentString())
                  .b("Referer", webView.baseUrl)
                  .b("Connection", "keep-alive")
                  .b("X-Requested-With");
        }

        final d.aa httpRequest = reqBuilder.a();

        d.ac httpResponse =
                webView.getHttpClient().a(httpRequest).b();

        // Load response
        String contentType =
                com.a.a.c_2.b(
                        httpResponse.g().a())
                        .a((com.a.a.a.c_2<v, String>) mediaType -> mediaType.a() + "/" + mediaType.b())
                        .c("text/plain");
        // The encoding may be null. rewriteLocalUrls and the HTML branch then encode with the
        // platform default.
        String encoding =
                (String) com.a.a.c_2.b(
                        httpResponse.g())
                        .a((com.a.a.a.c_2<ad, v>) ad::a)
                        .a(
                                ResponseBodyFunction.INSTANCE)
                        .a((com.a.a.a.c_2<Charset, String>) Charset::name)
                        .c(null);

        // Only textual bodies are rewritten. Binary bodies such as images pass through as they
        // are, since decoding them as text would corrupt them.
        InputStream is = isTextual(contentType)
                ? this.rewriteLocalUrls(
                        httpResponse.g().c().f(), encoding)
                : httpResponse.g().c().f();

        // Modify HTML pages
        if ("text/html".equals(contentType) && httpResponse.c()) {
          // The 20-byte pushback buffer lets bytes taken for the sniff be returned to the stream,
          // so the body can still be read in full below.
          PushbackInputStream pis = new PushbackInputStream(is, 20);
          try {
            String sniff = WebViewHelper.peekPrefix(pis);

            // A body labelled text/html that does not pass isHtml goes out unchanged, with no
            // prefix.
            if (WebViewHelper.isHtml(sniff)) {
              String responseText =
                      d_2.a(pis, encoding);

              // The body is re-encoded in the charset that extractCharset picks from the page text
              // and the header encoding, or in the platform default when it returns null. The same
              // charset is declared on the response.
              String charset = WebViewHelper
                      .extractCharset(responseText, encoding);
              final byte[] responseBytes = charset != null
                      ? responseText.getBytes(charset)
                      : responseText.getBytes();
              final InputStream responseStream =
                      new ByteArrayInputStream(responseBytes);
              // The prefix bytes are streamed before the page bytes, so the injected script and
              // styles precede everything in the page, even a doctype.
              final InputStream prefixStream =
                      new ByteArrayInputStream(this.scriptPrefix().getBytes());

              is = new SequenceInputStream(prefixStream, responseStream);
              response = new WebResourceResponse(contentType, charset, is);
            } else {
              a_2.a("URL has a content type \"text/html\" but is not a HTML page! Signature: %s", sniff.trim());
              response = new WebResourceResponse(contentType, encoding, pis);
            }
          } catch (IllegalArgumentException | IOException e) {
            // Closes the wrapped body before rethrowing. The outer catch then falls back to the
            // default handler.
            d_2.a(pis);
            throw e;
          }
        } else {
          response = new WebResourceResponse(contentType, encoding, is);
        }
      } catch (IllegalArgumentException|IOException e) {
        a_2.b(e);
        response = super.shouldInterceptRequest(view, url);
      }
    }

    return response;
  }

  /**
   * With injectedScript X and the CSS loaded, this yields
   * <script>\r\nX</script><style>...</style>\r\n. Before the builders run, it is just an empty
   * script element.
   */
  private String scriptPrefix() {
    return "<script>\r\n"
            + this.injectedScript
            + "</script>"
            + this.cssPatches;
  }

  /**
   * text/css and application/javascript match, and so do application/json and image/svg+xml by
   * substring, while image/png does not. contentType must be non-null.
   */
  private static boolean isTextual(final String contentType) {
    return contentType.startsWith("text/")
            || contentType.contains("javascript")
            || contentType.contains("json")
            || contentType.contains("xml");
  }

  /**
   * On API 21+ the platform calls this overload. POST requests are left to the WebView after
   * Cookie and User-Agent are put into the request's header map. All other methods go through
   * interceptRequest with the page's headers.
   */
  @Override
  @TargetApi(21)
  public final WebResourceResponse shouldInterceptRequest(
          final WebView view, final WebResourceRequest request) {

    WebResourceResponse response;
    if ("POST".equals(request.getMethod())) {

      Map<String, String> headers = request.getRequestHeaders();
      if(headers != null) {
        StbWebView webView = this.ownerRef.get();
        if(webView != null) {
          headers.put("Cookie", cookiesFor(request.getUrl().toString()));
          headers.put("User-Agent", webView.getUserAgentString());
        }
      }
      response = super.shouldInterceptRequest(view, request);
    } else {
      response = this.interceptRequest(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());
    }

    return response;
  }

  /**
   * Returns the Cookie header value for url. On every API level except 19 it comes from the view's
   * cookie manager. On API 19 it is built from what client.c() gives for the parsed URL, with each
   * entry converted by toString and joined by "; ". An unparseable URL or a collected view gives
   * an empty string.
   */
  private String cookiesFor(String url) {
    StbWebView webView = this.ownerRef.get();
    String cookies;
    if(webView != null) {
      if(Build.VERSION.SDK_INT != 19) {
        cookies = com.a.a.c_2.b(webView.getCookieManager().getCookie(url)).c(";");
      } else {
        x client = webView.getHttpClient();
        d.t uri = d.t.e(url);
        cookies = uri != null
            ? TextUtils.join("; ",
                com.a.a.d_2.a(client.c().a(uri))
                    .a((com.a.a.a.c_2<d.l, String>) d.l::toString)
                    .a(com.a.a.b_2.a()))
            : "";
      }
    } else {
      cookies = "";
    }
    return cookies;
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(
          final WebView view, final String url) {
    // Platforms before API 21 call this overload directly, so it sends the URL into
    // interceptRequest as a GET with no headers. On 21+ it is reached only through the base
    // WebResourceRequest overload, as from the POST branch, and returns the default there, so
    // POSTs are not intercepted.
    return Build.VERSION.SDK_INT >= 21
            ? super.shouldInterceptRequest(view, url)
            : this.interceptRequest(view, url, "GET", null);
  }

  private InputStream rewriteLocalUrls(
          final InputStream is, final String encoding) {
    if (is == null) {
      return null;
    } else if (!this.rewriteLocalFiles) {
      return is;
    } else {
      try {
        String responseText = d_2.a(is, encoding);
        responseText = responseText.replaceAll(
                "file:///home/web/", baseUrl)
                .replaceAll(
                        "file://",
                        "content://com.telvovia.stb.emu.pro.localfile");
        is.close();
        // Encoded back with the same encoding used to read it, or with the platform default when
        // encoding is null, matching the encoding the response declares.
        return new ByteArrayInputStream(encoding != null
                ? responseText.getBytes(encoding)
                : responseText.getBytes());
      } catch (IOException e) {
        a_2.b(e);
        return is;
      }
    }
  }

  /**
   * Builds one style block from the asset files named in the profile's colon-separated list.
   * a.css::b.css reads patches/css/a.css and patches/css/b.css, and the lambda drops the empty
   * middle entry. An empty list still gives <style></style>\r\n. It must run before pages load for
   * the styles to reach scriptPrefix.
   */
  final void loadCssPatches() {
    StringBuilder patches = new StringBuilder();
    patches.append("<style>");
    com.a.a.d_2.a(
            this.settings.getApplyCssPatches().split(":"))
            .a((e_2<String>) (p) -> !p.isEmpty())
            .b(
                    (p) -> {
                      patches.append(Helpers.readAsset(
                              this.ownerRef.get().getContext(),
                              "patches/css/" + p));
                    });
    patches.append("</style>\r\n");
    this.cssPatches = patches.toString();
  }

  /**
   * Concatenates the script in a fixed order: error handler, stbApiScript, apiScript, the optional
   * XHR helper, the screen object, the optional background fix, the body-position fix and
   * patchesScript. The semicolons between parts keep one script's last statement from running into
   * the next. The first two are appended before the try, so an exception while reading a later
   * part still leaves them, plus whatever came before the failure, in injectedScript.
   */
  final void buildInjectedScript() {
    StringBuilder builder = new StringBuilder();
    builder.append(errorHandlerScript).append(";");
    builder.append(stbApiScript);

    try {

        builder.append("console.log('jsKeyboardApi');");
        builder.append(apiScript).append(";");

      // Read from settings on every call, so a rebuild picks up the current getFixAjax value.
      if (this.settings.getFixAjax()) {
        builder.append("console.log('XMLHttpRequestHelper');");
        builder.append(XmlHttpRequestBridge.getXhrScript())
                .append(";");
      }

      builder.append("console.log('screen');");
      // Both sizes come from the firmware object, and %1$s and %2$s reuse them. For example, 1280
      // and 720 give width:1280, height:720, availWidth:1280 and so on, assigned as window.screen.
      builder.append(
              String.format(
                      "window['screen'] = {width:%1$s, height:%2$s, "
                              + "availWidth:%1$s, availHeight:%2$s, "
                              + "innerWidth:%1$s, innerHeight:%2$s, "
                              + "colorDepth:\"32\", pixelDepth:\"32\"}",
                      this.ownerRef.get().getFirmwareObject().getWidth(),
                      this.ownerRef.get().getFirmwareObject().getHeight()))
              .append(";");
      if (this.fixBackground) {
        builder.append("console.log('fixBackgroundColor');");
        builder.append(
                Helpers.readStream(
                        this.getContext2()
                                .getResources()
                                .openRawResource(
                                        R.raw.bg_color_fix)))
                .append(";");
      }

        builder.append(
                Helpers.readStream(
                        this.getContext2()
                                .getResources()
                                .openRawResource(R.raw.body_position_fix))).append(";");
        builder.append(patchesScript);
    } catch (Exception e1) {
        a_2.b(e1);
    }

    this.injectedScript = builder.toString();
  }

  @Override
  public final void onPageStarted(final WebView view, String url, final Bitmap favicon) {
    // The two placeholder pages are passed on as they are. Every other URL is replaced by the
    // owner's rewriteUrl result before the base class sees it.
    if (!"data:text/html,".equals(url) && !"file:///android_asset/empty.html".equals(url)) {
      url = this.ownerRef.get().rewriteUrl(url);
    }

    super.onPageStarted(view, url, favicon);
  }

  @Override
  public final void onPageFinished(final WebView view, final String url) {
    // The empty placeholder page and empty URLs are skipped. For any other URL, after the owner's
    // rewriteUrl is called, raising and re-laying out the view is posted to the main thread.
    if (!"file:///android_asset/empty.html".equals(url) && !url.isEmpty()) {
      this.ownerRef.get().rewriteUrl(url);
      Helpers.runOnMainThread(
              this.ownerRef.get().getContext(),
              () -> {
                ownerRef.get().bringToFront();
                ownerRef.get().requestLayout();
              });
    }

  }

  /**
   * For a real failing URL, it stops the load, picks a message for the error code and loads the
   * bundled network_error.html page with that message. A timeout, for example, loads
   * network_error.html?message=Connection timeout. A null URL or the bare data: URL skips the
   * error page and goes straight to the base class.
   */
  @Override
  public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
    String messageKey = "";
    if (failingUrl != null && !"data:text/html,".equals(failingUrl)) {

      try {
        (ownerRef.get()).stopLoading();
      } catch (Exception e2) {
        a_2.b(e2);
      }

      a_2.b(
              "onReceivedError: %d, %s, %s",
              errorCode, description, failingUrl);
      // The codes are WebViewClient ERROR_* constants: -6, -5, -4 and -2 are ERROR_CONNECT,
      // ERROR_PROXY_AUTHENTICATION, ERROR_AUTHENTICATION and ERROR_HOST_LOOKUP.
      switch (errorCode) {
        case -12:
       /* ERROR_BAD_URL */
          a_2.b(
                  "Bad URL: " + errorCode + ": " + failingUrl + ", " + description);
          messageKey = "Cannot load page";
          break;
        case -8:
       /* ERROR_TIMEOUT */
          a_2.b(
                  String.format(
                          "Connection timeout: code %s, url: %s, "
                                  + "description: %s",
                          errorCode, failingUrl, description));
          messageKey = "Connection timeout";
          break;
        case -6:

          a_2.b(
                  "Connection error: "
                          + errorCode
                          + ": "
                          + failingUrl
                          + ", "
                          + description);
          messageKey = "Connection error";
          break;
        case -5:
          a_2.b(
                  "Proxy authentication error: "
                          + errorCode
                          + ": "
                          + failingUrl
                          + ", "
                          + description);
          messageKey = "Proxy authentication error";
          break;
        case -4:
          a_2.b(
                  "Authentication error: "
                          + errorCode
                          + ": "
                          + failingUrl
                          + ", "
                          + description);
          // Only this case takes its message from a string resource. The others use fixed English
          // text.
          messageKey =
                  this.getContext2().getString(R.string.USER_AUTH_ERROR);
          break;
        case -2:
          a_2.b(
                  "Host lookup error: "
                          + errorCode
                          + ": "
                          + failingUrl
                          + ", "
                          + description);
          // Host lookup failures also show a message through Helpers.showMessage naming the
          // failing URL, in addition to the error page.
          Helpers.showMessage(
                  this.getContext2(),
                  this.getContext2().getString(R.string.http_error),
                  String.format("Host %s not found!", failingUrl));
          messageKey = "Host not found";
          break;
        // Any other code, such as ERROR_IO, shares the "Connection error" message.
        default:
          a_2.b(
                  "Error: "
                          + errorCode
                          + ": "
                          + failingUrl
                          + ", "
                          + description);
          messageKey = "Connection error";
      }

      if (!messageKey.isEmpty()) {
        String message = messageKey;
        view.loadUrl(
                "file:///android_asset/pages/error/network_error.html?message="
                        + message);
      }

      super.onReceivedError(view, errorCode, description, failingUrl);
    } else {
      a_2.a("error: " + failingUrl);
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  /**
   * Keys with no flags go to the base class, which returns false so the WebView handles them. For
   * other keys, the key code is checked, or the scan code when the key code is 0 or less. The menu
   * key is always consumed, and any other key is consumed exactly when the owner's input handler
   * reports it as mapped. Returning true keeps the key from the page.
   */
  @Override
  public final boolean shouldOverrideKeyEvent(final WebView view, final KeyEvent keyEvent) {
    StbWebView webView = this.ownerRef.get();
    String webViewId = webView != null
            ? String.valueOf(webView.getWebViewId()) : "undefined";
    if (keyEvent.getFlags() == 0) {
      return super.shouldOverrideKeyEvent(view, keyEvent);
    } else {
      KeyEventListener keyEventListener = this.ownerRef.get().getInputHandler();
      int keyCode = keyEvent.getKeyCode() > 0
              ? keyEvent.getKeyCode()
              : keyEvent.getScanCode();
      // KEYCODE_MENU
      if (keyCode == 82) {
        return true;
      } else {
        boolean intercepted = keyEventListener.isKeyMapped(keyCode, keyEvent);

        return intercepted;
      }
    }
  }

  /**
   * Goes through the owner, so it needs the view to still be reachable.
   */
  private Context getContext2() {
    return (this.ownerRef.get()).getContext();
  }
}
