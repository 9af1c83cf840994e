/*
 * JavaScript-facing system calls on top of the bridge: the update URL is read from the env store's
 * update_url key, gateway and DNS addresses are formatted from the player control's DHCP info, and
 * the remaining calls are stubs that log or answer fixed values.
 */
package com.telvovia.daltania.jsapi;

import android.net.DhcpInfo;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;

public class SystemInterface extends StbApiBridge {
    public SystemInterface(final PlayerView playerView) {
        super(playerView);
    }

    @JavascriptInterface
    public void EnableVKButton(final boolean b) {
        this.logStubCall(b);
    }

    @JavascriptInterface
    public String GetDefaultUpdateUrl() {
        return (String) this.getEnvStore().getString("update_url");
    }

    @JavascriptInterface
    public String GetNetworkGateways() {
        return (String) android.a.b.a_2.a_3.j(this.playerControl.getDhcpInfo().gateway);
    }

    @JavascriptInterface
    public String GetNetworkNameServers() {
        final DhcpInfo info = this.playerControl.getDhcpInfo();
        // DNS1 and DNS2 are joined by CRLF, so the page gets one server per line.
        return android.a.b.a_2.a_3.j(info.dns1) + "\r\n" + android.a.b.a_2.a_3.j(info.dns2);
    }

    @JavascriptInterface
    public String GetPppoeIp() {
        return this.logStubReturn("");
    }

    @JavascriptInterface
    public boolean GetPppoeLinkStatus() {
        return false;
    }

    @JavascriptInterface
    public void CloseWebWindow() {
        this.logStubCall();
    }
}
