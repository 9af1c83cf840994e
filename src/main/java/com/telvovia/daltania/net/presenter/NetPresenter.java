package com.telvovia.daltania.net.presenter;

import android.content.Context;

import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsSessionHost;

import java.util.Map;

/**
 * The firmware driver of a portal session: the JS objects it registers, its environment stores,
 * screen size, user agent and virtual file system.
 */
public interface NetPresenter {
    SourceHolder getSource();

    void attach(SourceHolder holder);

    Map<String, Class<? extends Initializable>> getClasses();

    void parseResolution();

    Integer getWidth();

    Integer getHeight();

    String getUserAgent();

    String resolveStaticField(String name);

    JsSessionHost createSession(Context context);

    boolean isWebRootExists();

    void addListener(JsComponentInjector listener);

    Class<? extends ScanHelper> getProfileClass();
}
