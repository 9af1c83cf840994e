/*
 * Holds a name with an n config and offers static setters that each fill one dependency field of a
 * JsInterfaceBase. Each setter's assignment, not its name, tells which field it fills:
 * bindDeviceInfo fills playerControl, bindUpnpProvider fills deviceInfo and bindHttpConfig fills
 * mediaControl. The fields start out null, so a subclass that reads one needs the matching setter
 * called first.
 */
package com.telvovia.daltania.webbridge;

import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.net.bridge.FilterRepository;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.player.playback.PlaybackConfig;
import com.telvovia.daltania.upnp.model.MountRegistry;

import org.apache.commons.c.e.n;

public final class JsComponentInjector {
    private final String name;
    private final n config;

    public JsComponentInjector(String name, n config) {
        this.name = name;
        this.config = config;
    }

    public String getName() {
        return this.name;
    }

    public n getConfig() {
        return this.config;
    }

    public static void bindDeviceInfo(JsInterfaceBase target, FilterRepository value) {
        target.playerControl = value;
    }

    public static void bindMediaControl(JsInterfaceBase target, Encoder value) {
        target.storage = value;
    }

    /**
     * bindRuntime stores a DurationParser in settings, while bindDurationParser at the end stores
     * a StringProvider in playbackControl.
     */
    public static void bindRuntime(JsInterfaceBase target, DurationParser value) {
        target.settings = value;
    }

    public static void bindEncoder(JsInterfaceBase target, ActivityHost value) {
        target.runtime = value;
    }

    /**
     * The only setter whose name matches its field; getCallbacks reads this field back.
     */
    public static void bindSession(JsInterfaceBase target, JsSessionHost value) {
        target.session = value;
    }

    public static void bindHostFeatures(JsInterfaceBase target, HostProvider value) {
        target.hostFeatures = value;
    }

    public static void bindUpnpProvider(JsInterfaceBase target, UpnpServiceProvider value) {
        target.deviceInfo = value;
    }

    public static void bindWebView(JsInterfaceBase target, Toolbar2 value) {
        target.webView = value;
    }

    public static void bindNavigator(JsInterfaceBase target, MountRegistry value) {
        target.videoPlayer = value;
    }

    public static void bindSourceHolder(JsInterfaceBase target, SourceHolder value) {
        target.sessionStore = value;
    }

    public static void bindPlayerConfig(JsInterfaceBase target, PlaybackConfig value) {
        target.httpConfig = value;
    }

    public static void bindDurationParser(JsInterfaceBase target, StringProvider control) {
        target.playbackControl = control;
    }

    public static void bindHttpConfig(JsInterfaceBase target, CommandLauncher control) {
        target.mediaControl = control;
    }
}
