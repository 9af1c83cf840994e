/*
 * Runs launchAppSettings on its drawer adapter when the password step confirms. It also holds
 * static helpers that set the package-private injected fields of PopupButtonsController,
 * MainMenuListener and GestureController. The helpers can reach those fields because they share
 * their package.
 */
package com.telvovia.daltania.gui;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

public final class ProfileCallback implements Helpers.ConfirmCallback {
    private final DrawerAdapter adapter;

    public static void injectPopupDatabase(PopupButtonsController popupButtonsController, DBSettings dBSettings) {
        popupButtonsController.database = dBSettings;
    }

    public static void injectMenuSettings(MainMenuListener mainMenuListener, AppBootstrap settings) {
        mainMenuListener.settings = settings;
    }

    public static void injectMenuDatabase(MainMenuListener mainMenuListener, DBSettings dBSettings) {
        mainMenuListener.database = dBSettings;
    }

    public static void injectMenuRemoteActions(MainMenuListener mainMenuListener, WebViewHost webViewHost) {
        mainMenuListener.remoteActions = webViewHost;
    }

    public static void injectGestureRemoteActions(GestureController gestureController, WebViewHost webViewHost) {
        gestureController.remoteActions = webViewHost;
    }

    ProfileCallback(DrawerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Opens the settings of the current profile through the adapter that created this callback.
     */
    @Override
    public final void onConfirm() {
        this.adapter.launchAppSettings();
    }
}
