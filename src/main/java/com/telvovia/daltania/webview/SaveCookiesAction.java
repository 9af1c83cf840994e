/*
 * Callback holding a cookie jar, URL and cookie list; it ignores the value it receives and saves
 * the held list for the held URL through PersistentCookieJar.saveCookies.
 */
package com.telvovia.daltania.webview;

import java.util.List;

final class SaveCookiesAction
        implements com.a.a.a.b_2 {
    private final PersistentCookieJar owner;
    private final d.t url;
    private final List cookies;

    SaveCookiesAction(PersistentCookieJar owner, d.t url, List cookies) {
        this.owner = owner;
        this.url = url;
        this.cookies = cookies;
    }

    @Override
    public void a(Object value) {
        this.owner.saveCookies(this.url, this.cookies);
    }
}
