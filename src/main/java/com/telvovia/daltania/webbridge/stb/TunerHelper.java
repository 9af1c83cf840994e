package com.telvovia.daltania.webbridge.stb;

import com.telvovia.settings.SettingsStore;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

/**
 * Every getter casts sessionStore to SourceHolder, so a store of any other type fails with
 * ClassCastException on first use.
 */
public abstract class TunerHelper extends JsInterfaceBase {
    public TunerHelper(final PlayerView playerView) {
        super(playerView);
    }

    /**
     * Frontend, transponder, satellite, LNB, DiSEqC, tuner state and signal info map in that order
     * to the primary through septenary slots.
     */
    protected final SettingsStore getFrontend() {
        return ((SourceHolder) this.sessionStore).getPrimary();
    }

    protected final SettingsStore getTransponder() {
        return ((SourceHolder) this.sessionStore).getSecondary();
    }

    protected final SettingsStore getSatellite() {
        return ((SourceHolder) this.sessionStore).getTertiary();
    }

    protected final SettingsStore getLnb() {
        return ((SourceHolder) this.sessionStore).getQuaternary();
    }

    protected final SettingsStore getDiseqc() {
        return ((SourceHolder) this.sessionStore).getQuinary();
    }

    protected final SettingsStore getTunerState() {
        return ((SourceHolder) this.sessionStore).getSenary();
    }

    protected final SettingsStore getSignalInfo() {
        return ((SourceHolder) this.sessionStore).getSeptenary();
    }
}
