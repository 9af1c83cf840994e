/*
 * Exposes cookie reads and writes to page JavaScript through the cookie storage of the hosting
 * StbWebView's HTTP client. getCookie joins the string form of each stored cookie for a URL with
 * "; ". setCookie replaces an entry matching the new cookie or appends it, then writes the list
 * back.
 */
package com.telvovia.daltania.webbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.a.a.a.c_2;
import com.a.a.a.e_2;
import com.a.a.b_2;
import com.a.a.d_2;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webview.StbWebView;

import d.l;
import d.t;
import d.x;

import java.util.List;

public class CookieJsInterface extends JsInterfaceBase {
    public CookieJsInterface(PlayerView host) {
        super(host);
    }

    @JavascriptInterface
    public String getCookie(String url) {
        // host must be a StbWebView; any other PlayerView fails this cast.
        x httpClient = ((StbWebView) host).getHttpClient();
        t httpUrl = t.e(url);
        String cookies = "";

        // A URL that t.e cannot parse yields the empty string rather than an error.
        if (httpUrl != null) {
            cookies = TextUtils.join("; ",
                    d_2.a(httpClient.c().a(httpUrl))
                            .a((c_2<l, String>) l::toString)
                            .a(b_2.a())
            );
        }

        return cookies;
    }

    @JavascriptInterface
    public void setCookie(String url, String value) {
        x httpClient = ((StbWebView) host).getHttpClient();
        t httpUrl = t.e(url);

        if (httpUrl == null) {
            h.a.a_2.a("URL is NULL");
            return;
        }

        l newCookie = l.a(httpUrl, value);
        List<l> cookies = httpClient.c().a(httpUrl);

        // Entries lacking c() or a() are filtered out first, so the equality checks below never
        // meet a null; a match, if found, is the entry that gets replaced.
        l oldCookie = d_2
                .a(cookies)
                .a((e_2<l>) cook -> cook.c() != null && cook.a() != null)
                .a((e_2<l>) cook -> cook.c().equals(newCookie.c()) && cook.a().equals(newCookie.a()))
                .d()
                .c(null);

        if (oldCookie != null) {
            cookies.remove(oldCookie);
        }

        // The new cookie is always appended, and the whole list is then written back for the URL.
        cookies.add(newCookie);
        httpClient.c().a(httpUrl, cookies);
    }
}
