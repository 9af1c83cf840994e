/*
 * Base for objects exposed to a WebView page as JavaScript interfaces. It keeps the PlayerView
 * host plus dependency fields filled from outside, and during construction it hands itself to the
 * host's web component via a(this). Subclasses reach the host's session, activity, player config,
 * context and web host through the getters. __methods lets a page discover which methods it may
 * call, and the logStub helpers log calls to methods that are stubs.
 */
package com.telvovia.daltania.webbridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.net.bridge.FilterRepository;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.net.presenter.Initializable;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.player.playback.PlaybackConfig;
import com.telvovia.daltania.upnp.model.MountRegistry;
import com.telvovia.daltania.settings.base.StbConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class JsInterfaceBase implements Initializable {
    /**
     * Filled through JsComponentInjector's static setters; null until then.
     */
    protected FilterRepository playerControl;
    protected Encoder storage;
    protected DurationParser settings;
    protected ActivityHost runtime;
    protected JsSessionHost session;
    protected HostProvider hostFeatures;
    protected UpnpServiceProvider deviceInfo;
    protected Toolbar2 webView;
    protected MountRegistry videoPlayer;
    protected PlaybackConfig httpConfig;
    protected SourceHolder sessionStore;
    protected StringProvider playbackControl;
    protected CommandLauncher mediaControl;
    protected PlayerView host;

    public JsInterfaceBase(PlayerView host) {
        this.host = host;
        ((org.fourthline.cling.c.c.a.a_2) ((WebViewHost) host.getWebHost())
                .getComponent())
                .a(this);
    }

    protected final PlayerControl getHost() {
        return (PlayerControl) host.getSession();
    }

    protected final Activity getActivity() {
        return host.getActivity();
    }

    protected final StbConfig getStore() {
        return (StbConfig) host.getPlayer();
    }

    @TargetApi(17)
    private static String getExposedName(Method method) {
        try {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return method.getName();
            }
        } catch (NoClassDefFoundError e) {
            return method.getName();
        } catch (Exception e) {
            h.a.a_2.b(e);
        }

        return null;
    }

    @JavascriptInterface
    public String __methods() {
        Gson gson = JsonUtil.getGson();

        ArrayList<String> list = new ArrayList<>();
        Method[] methods = getClass().getMethods();

        for (Method m : methods) {
            // From API 17, only annotated methods are listed, matching what the WebView lets
            // JavaScript call; below 17, every public method is listed, including those inherited
            // from Object.
            if (Build.VERSION.SDK_INT >= 17) {
                String name = getExposedName(m);
                if (name != null) {
                    list.add(name);
                }
            } else {
                list.add(m.getName());
            }
        }
        // Produces a JSON array of names, such as getCookie and setCookie for CookieJsInterface,
        // in the order getMethods gives.
        return gson.toJson(list);
    }

    /**
     * Fallback for calls to undefined methods: logs the call and returns the arguments unchanged.
     */
    @JavascriptInterface
    public String __noSuchMethod__(String name, String args) {
        h.a.a_2.c("__noSuchMethod__(%1$s, %2$s)", name, args);
        return args;
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    protected static <T> T logStubReturn(T value, Object... args) {
        // The reported frame sits at a fixed depth, index 3, so calling these helpers through an
        // extra wrapper method changes which method and line get logged.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        h.a.a_2.a(fileTag(element))
                .a("[STUB:%d]: %s(%s) -> %s", element.getLineNumber(), element.getMethodName(), TextUtils.join(", ", args), value);

        // Returns value unchanged, so a stub can write return logStubReturn(x, args).
        return value;
    }

    protected static void logStubCall(Object... args) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        h.a.a_2.a(fileTag(element))
                .a("[STUB:%d]: %s(%s)", element.getLineNumber(), element.getMethodName(), TextUtils.join(", ", args));
    }

    private static String fileTag(StackTraceElement element) {
        // The tag is the frame's file name without ".java"; ScreenJsInterface.java gives
        // ScreenJsInterface.
        return element
                .getFileName()
                .replace(".java", "");
    }

    protected final Context getContext() {
        return host.getContext();
    }

    protected final JsSessionHost getCallbacks() {
        return session;
    }

    protected final WebViewHost getRuntimeStore() {
        return host.getWebHost();
    }
}
