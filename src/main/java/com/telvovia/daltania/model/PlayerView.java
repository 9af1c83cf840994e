/*
 * Contract for one web-view tab that carries a player: it loads URLs and scripts, goes back,
 * forward and reloads, sizes and positions itself, sets chroma key and alpha colour, and exposes
 * its PlayerControl session, NetPresenter, KeyEventListener and the WebViewHost that holds it.
 */
package com.telvovia.daltania.model;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.telvovia.daltania.net.presenter.NetPresenter;

public interface PlayerView {
    Activity getActivity();

    String getBaseUrl();

    int getChromaKey();

    Context getContext();

    KeyEventListener getInputHandler();

    ViewGroup.LayoutParams getLayoutParams();

    WebSettings getSettings();

    PlayerControl getSession();

    NetPresenter getPlayer();

    WebViewHost getWebHost();

    String getTitle();

    String getUrl();

    int getWebViewId();

    void loadUrl(String url);

    void loadScript(String script);

    void requestLayout();

    void destroy();

    void setEnableChromaKey(boolean enable);

    void setAlphaColor(int color);

    void setEnabled(boolean enabled);

    void setOptionWithValue(String attribute, int c, String value);

    void setOption(String attribute, int value);

    void setProxyEnabled(boolean enable);

    void setTitle(String title);

    /**
     * Size and position are set by two calls here, unlike PlayerControl.setBounds, which takes all
     * four values at once.
     */
    void setSize(int width, int height);

    void setPosition(int x, int y);

    boolean requestFocus();

    void forceLayout();

    void stopLoading();

    void goBack();

    void goForward();

    void reload();

    void invalidate();

    void setVisibility(int visibility);

    void bringToFront();

    void showKeyboard();

    void detachClients();

    void fitToScreen();

    void setPadding(int size, int border);
}
