package com.telvovia.daltania.player;

import android.view.SurfaceHolder;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PlayerControl;

/**
 * Attaches the holder's current Surface to the received PlayerControl, then calls
 * relayoutFullDisplay(), the same order as surfaceCreated; non-PlayerControl input throws ClassCastException.
 */
final class SurfaceReadyConsumer implements b_2 {
    private final AbstractPlayer player;
    private final SurfaceHolder holder;

    SurfaceReadyConsumer(AbstractPlayer player, SurfaceHolder holder) {
        this.player = player;
        this.holder = holder;
    }

    @Override
    public final void a(Object o) {
        AbstractPlayer player = this.player;
        SurfaceHolder holder = this.holder;
        PlayerControl control = (PlayerControl) o;
        control.attachSurface(holder.getSurface(), player.getActivity());
        control.relayoutFullDisplay();
    }
}
