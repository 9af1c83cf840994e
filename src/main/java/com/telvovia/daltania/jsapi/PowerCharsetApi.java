/*
 * Adds power, wake-up and teletext-charset calls for page JavaScript to the device settings API.
 * None of them keeps state. The list getters build fixed lists on each call and the string getters
 * pass constants or their argument to logStubReturn. The setters only pass their arguments to
 * logStubCall, so a setter's value never reaches the matching getter.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PowerCharsetApi extends DeviceSettingsApi {

    public PowerCharsetApi(PlayerView host) {
        super(host);
    }

    @JavascriptInterface public List<Integer> SupportedStandByModes() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // results; it holds only mode 0, which StandByMode also reports.
        ArrayList list = new ArrayList<Integer>();
        list.add(0);
        return (List<Integer>)list;
    }

    @JavascriptInterface public int StandByMode() {
        return 0;
    }

    @JavascriptInterface public List<Integer> SupportedWakeUpSources() {
        // Wake-up sources 0 and 6, in that order; JSON_GetWakeUpSources still passes "[]" whatever
        // this reports.
        ArrayList list = new ArrayList<Integer>();
        list.add(0);
        list.add(6);
        return (List<Integer>)list;
    }

    @JavascriptInterface public String JSON_GetWakeUpSources() {
        return logStubReturn("[]");
    }

    @JavascriptInterface public void SetWakeUpSources(String sources) {
        logStubCall(sources);
    }

    @JavascriptInterface public void ForceTtxCharset(String value, boolean enableTemporaryInJsLayer) {
        logStubCall(value, enableTemporaryInJsLayer);
    }

    @JavascriptInterface public String GetTtxForceCharset() {
        // Stays "" even after ForceTtxCharset or ForceTtxCharsetUltimate.
        return logStubReturn("");
    }

    @JavascriptInterface public void SetDefaultTtxCharset(String value) {
        logStubCall(value);
    }

    @JavascriptInterface public String GetDefaultTtxCharset() {
        return logStubReturn("utf-8"); // default teletext charset
    }

    @JavascriptInterface public void ForceTtxCharsetUltimate(String value) {
        logStubCall(value);
    }

    @JavascriptInterface public String GetAutoFrameRateSourcePlayerId(String value) {
        // Echoes its argument instead of looking up a player.
        return logStubReturn(value);
    }

    @JavascriptInterface public void SetAutoPowerDownInitAttr(String value) {
        logStubCall(value);
    }

    @JavascriptInterface public void SetAutoPowerDownTime(int seconds) {
        logStubCall(seconds);
    }

    /**
     * Unlike the other setters, nothing is passed to logStubCall here.
     */
    @JavascriptInterface public void SetDisplayMode(String value, boolean enableTemporaryInJsLayer) {
    }
}
