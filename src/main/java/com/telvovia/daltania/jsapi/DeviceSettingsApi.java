/*
 * Exposes device settings to page JavaScript on top of SystemInterface. Most methods only pass
 * their input to logStubCall or a fixed value to logStubReturn. Three of them act:
 * SetLedIndicatorMode stores a mode that GetLedIndicatorState reads back as JSON,
 * SetScreenSaverTime writes the delay into the environment store, and SetSpeed forwards to the
 * host view.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DeviceSettingsApi extends SystemInterface {

    /**
     * Held per instance with no check, so any int the page sends is reported back; it is 1 before
     * any call.
     */
    private int ledMode = 1;

    public DeviceSettingsApi(PlayerView host) {
        super(host);
    }


    @JavascriptInterface public String GetLedIndicatorState() {
        // Gson writes all three fields, so the initial state serializes as
        // {"mode":1,"levelBase":0,"levelBlink":0}.
        return logStubReturn(JsonUtil.getGson().toJson(new LedState(ledMode)));
    }

    @JavascriptInterface public void SetLedIndicatorMode(int mode) {
        ledMode = mode;
        logStubCall(mode);
    }

    @JavascriptInterface public void SetListFilesExt(String jsStringOfStringArray) {
        logStubCall(jsStringOfStringArray);
    }

    @JavascriptInterface public void SetScreenSaverTime(int seconds) {
        getEnvStore().setInteger("ssaverDelay", seconds);
    }

    @JavascriptInterface public int SetSpeed(int value) {
        getHost().setSpeed(value);
        // Returns 0 whatever the host does with the value.
        return 0;
    }

    @JavascriptInterface public void SetScreenSaverImplUrl(String jsUrl) {
        logStubCall(jsUrl);
    }

    @JavascriptInterface public String DefaultTtxSubCharset() {
        return logStubReturn("");
    }

    @JavascriptInterface public String ForceTtxSubCharset() {
        return logStubReturn("");
    }

    @JavascriptInterface public String GetHLSInfo() {
        // A fresh HlsInfo has no variants, so this always builds
        // {"currentVariant":0,"variants":[]}.
        return logStubReturn(JsonUtil.getGson().toJson(new HlsInfo()));
    }


    static final class HlsInfo {
        @SerializedName("currentVariant") public int currentVariant;
        @SerializedName("variants") List<String> variants = new ArrayList<>();
    }

    static final class LedState {
        @SerializedName("mode") int mode = 0;
        @SerializedName("levelBase") int levelBase = 0;
        @SerializedName("levelBlink") int levelBlink = 0;

        LedState(int mode) {
            this.mode = mode;
            this.levelBase = 0;
            this.levelBlink = 0;
        }
    }
}
