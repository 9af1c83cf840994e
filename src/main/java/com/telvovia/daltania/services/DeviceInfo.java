/*
 * Builds the fixed description of this device that discovery replies send, and also holds static
 * setters that inject collaborators into other services. init fills the fields from the app
 * config, a string resource, the Android ID and constants, and toJson then packs them into a JSON
 * object tagged with msgType "info". init must run before toJson, or the fields still hold their
 * default null or zero values.
 */
package com.telvovia.daltania.services;

import android.content.Context;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    private String name;
    private String type;
    private int port;
    private String serialNumber;
    private int screenWidth;
    private int screenHeight;
    private String deviceFamily;
    private String modes;

    DeviceInfo() {

    }

    final void init(final Context pContext) {
        name = AppBootstrap.getInstance().getConfig().getRcDeviceName();
        type = App.getInstance().getString(R.string.remote_control_device_id);
        // This is the same port 9999 that RemoteControlListener binds to for commands, so clients
        // learn where to send key messages.
        port = 9999;

        try {
            // The serial is the first 12 characters of the Android ID. An ID shorter than 12
            // characters throws here, and the placeholder text below is used instead.
            serialNumber = Helpers.getAndroidId(pContext).substring(0, 12);
        } catch (final StringIndexOutOfBoundsException pE) {
            h.a.a_2.b(pE);
            serialNumber = "- unknown -";
        }

        screenWidth = 1280;
        screenHeight = 720;
        deviceFamily = "unknown";
        modes = "KEYBOARD";
    }

    /**
     * A JSONException on any put goes to h.a.a_2.b, and the object is returned holding only the
     * keys added before the failure.
     */
    final JSONObject toJson() {
        final JSONObject data = new JSONObject();

        try {
            data.put("msgType", "info");
            data.put("name", name);
            data.put("type", type);
            data.put("port", port);
            data.put("serialNumber", serialNumber);
            data.put("screenWidth", screenWidth);
            data.put("screenHeight", screenHeight);
            data.put("deviceFamily", deviceFamily);
            data.put("modes", modes);
        } catch (JSONException pE) {
            h.a.a_2.b(pE);
        }

        return data;
    }

    /**
     * These static setters write package-visible fields on other services and never touch
     * DeviceInfo state.
     */
    public static void setCallback(final ServiceHolder pServiceHolder, final WebViewHost pCallback) {
        pServiceHolder.webViewHost = pCallback;
    }

    public static void setHandler(final TaskSchedulerService pSchedulerService, final PreferenceStore pHandler) {
        pSchedulerService.profileRepository = pHandler;
    }

    public static void setRecommendationsHandler(final UpdateRecommendationsService pService, final PreferenceStore pHandler) {
        pService.profileRepository = pHandler;
    }
}
