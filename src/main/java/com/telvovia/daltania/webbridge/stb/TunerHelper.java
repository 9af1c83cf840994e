/*
 * Abstract base for tuner-side JavaScript interfaces that gives subclasses typed getters for the
 * session's settings stores, each reached through the inherited sessionStore field. The getters
 * share one pattern and differ only in which SourceHolder accessor they call.
 */
package com.telvovia.daltania.webbridge.stb;

import com.telvovia.settings.SettingsStore;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

public abstract class TunerHelper extends JsInterfaceBase {
    public TunerHelper(final PlayerView playerView) {
        super(playerView);
    }

    /**
     * The session's stores, one per tag: env, rdir, settings, storage, user_data, portal and cfg.
     */
    protected final SettingsStore getEnvStore() {
        // Every getter casts sessionStore to SourceHolder, so a session of any other type throws
        // ClassCastException on the first call to any of them.
        return ((SourceHolder) this.sessionStore).getEnvStore();
    }

    protected final SettingsStore getRdirStore() {
        return ((SourceHolder) this.sessionStore).getRdirStore();
    }

    protected final SettingsStore getSettingsStore() {
        return ((SourceHolder) this.sessionStore).getSettingsStore();
    }

    protected final SettingsStore getStorageStore() {
        return ((SourceHolder) this.sessionStore).getStorageStore();
    }

    protected final SettingsStore getUserDataStore() {
        return ((SourceHolder) this.sessionStore).getUserDataStore();
    }

    protected final SettingsStore getPortalStore() {
        return ((SourceHolder) this.sessionStore).getPortalStore();
    }

    protected final SettingsStore getCfgStore() {
        return ((SourceHolder) this.sessionStore).getCfgStore();
    }
}
