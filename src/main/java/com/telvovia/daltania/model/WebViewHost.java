package com.telvovia.daltania.model;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Hosts PlayerView tabs addressed by int index, plus a device of the cling library.
 */
public interface WebViewHost {
    void setDevice(org.fourthline.cling.c.c.a.a_2 device);

    org.fourthline.cling.c.c.a.a_2 getDevice();

    void attachTo(FrameLayout frameLayout);

    void disconnect();

    void refresh();

    void clearHistory();

    /**
     * Error, history, load and tab changes are each exposed as a separate observable.
     */
    com.a.a.c_2<KeyEventListener> observeErrors();

    com.a.a.c_2<PlayerView> observeHistory();

    com.a.a.c_2<PlayerView> observeLoad(Context context, String str);

    com.a.a.c_2<PlayerView> observeTab(int i);

    com.a.a.c_2<PlayerView> observeTabs();

    void selectTab(int i);

    void addView(PlayerView playerView);

    void closeAll();

    void removeTab(int i);

    List<PlayerView> getViews();
}
