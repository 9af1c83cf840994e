package com.telvovia.daltania.model;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Hosts PlayerView tabs addressed by int index, plus the web-view injector component.
 */
public interface WebViewHost {
    void setComponent(org.fourthline.cling.c.c.a.a_2 component);

    org.fourthline.cling.c.c.a.a_2 getComponent();

    void attachTo(FrameLayout frameLayout);

    void showKeyboard();

    void fitAllToScreen();

    void closeAllTabs();

    /**
     * The top tab's input handler, the portal tab (id 1), a new tab, a tab by id and the top tab
     * are each given as an Optional.
     */
    com.a.a.c_2<KeyEventListener> observeInputHandler();

    com.a.a.c_2<PlayerView> observePortalTab();

    com.a.a.c_2<PlayerView> createTab(Context context, String str);

    com.a.a.c_2<PlayerView> observeTab(int i);

    com.a.a.c_2<PlayerView> observeTopTab();

    void hideTab(int i);

    void addView(PlayerView playerView);

    void enablePortalJavaScript();

    void removeTab(int i);

    List<PlayerView> getViews();
}
