package com.telvovia.daltania.services;

import android.content.Context;

import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.setup.AppBootstrap;

/**
 * The LAN remote control while the main screen is shown: onAttach starts it when the settings
 * enable it, onCreate stops it, onDetach restarts it. Each key it receives goes to the portal page.
 */
public final class ServiceHolder implements Lifecycle {

    WebViewHost webViewHost;

    private b.b.b.b_2 subscription;

    public ServiceHolder() {
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    public void onAttach(final Context context) {
        if (subscription == null && AppBootstrap.getInstance().getConfig().getRcEnabled()) {
            subscription = new ListenerFunction(this, context).a(new RemoteControlService());
        }
    }

    @Override
    public void onCreate() {
        if (subscription != null) {
            subscription.a();
            subscription = null;
        }
    }

    @Override
    public void onDetach(final Context context) {
        onCreate();
        onAttach(context);
    }

    /**
     * A key from the remote goes to the page in the top web view.
     */
    void handleRemoteKey(final String key) {
        webViewHost.observeTopTab().a(new EventSender(key));
    }
}
