/*
 * Volume access for page JavaScript is only simulated: the getters pass fixed values 0 and 100 to
 * logStubReturn, and SETTER_volume stores nothing, so GETTER_volume still reports 100 afterwards.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

/**
 * This class implements: volume setter|getter functions
 */
@SuppressWarnings("WeakerAccess")
public class VolumeApi extends TunerHelper {

    public VolumeApi(PlayerView host) {
        super(host);
    }


    @JavascriptInterface public int GETTER_source() {
        return logStubReturn(0);
    }

    @JavascriptInterface public int GETTER_volume() {
        return logStubReturn(100);
    }

    @JavascriptInterface public void SETTER_volume(int value) {
        logStubCall(value);
    }
}
