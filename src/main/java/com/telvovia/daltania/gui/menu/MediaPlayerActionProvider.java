/*
 * Rebuilds the submenu that lists the available player types, one item per entry of the
 * controller's video options. The current video key and the active profile's language value are
 * read once. They go to a MediaPlayerItemBinder together with a shared counter, which assigns item
 * ids and marks the current and profile-default entries.
 */
package com.telvovia.daltania.gui.menu;

import android.content.Context;
import android.support.v4.view.b_2;
import android.view.SubMenu;
import android.view.View;

import com.a.a.d_2;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.daltania.model.Channel;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.concurrent.atomic.AtomicInteger;

@KeepName
public class MediaPlayerActionProvider extends b_2 {
    PlaybackListener playerController;
    AppBootstrap profileManager;

    public MediaPlayerActionProvider(Context context) {
        super(context);
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    public View b() {
        return null;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public void a(SubMenu subMenu) {
        subMenu.clear();
        // Both keys are read before any item is added, so every item is compared with the same
        // values.
        String currentKey = playerController.getCurrentVideoKey();
        Channel profile = profileManager.getProfile();
        String defaultKey = profile.getLanguage();
        AtomicInteger counter = new AtomicInteger(1);
        d_2.a(playerController.getVideoOptions().entrySet()).b(
                new MediaPlayerItemBinder(this, subMenu, counter, defaultKey, currentKey, profile));
        // Group 100001 matches the group the binder adds items to, which makes the list a single
        // choice.
        subMenu.setGroupCheckable(100001, true, true);
    }
}
