/*
 * Rebuilds the subtitle submenu from the player control's subtitle tracks, checking the current
 * track and enabling only tracks whose timeout is zero. Each item carries a
 * SubtitleTrackClickListener, which calls selectSubtitleTrack to switch the player to that track.
 */
package com.telvovia.daltania.gui.menu;

import android.content.Context;
import android.support.v4.view.b_2;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.a.a.d_2;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.engine.PlaybackListener;

import java.util.concurrent.atomic.AtomicInteger;

@KeepName
public class SubtitleLanguageActionProvider extends b_2 {
    protected PlaybackListener playerController;

    public SubtitleLanguageActionProvider(Context context) {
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
        PlayerControl controller = playerController.getPlayerControl();
        // Uses the same group 100003 and id base as the audio menu, so the first item id is
        // 100004.
        AtomicInteger counter = new AtomicInteger(1);
        int selectedId = controller.getSubtitleTrack().getId();
        d_2.a(controller.getSubtitleTracks()).b((track) -> {
            MenuItem item = subMenu.add(100003, counter.get() + 100003, 0, track.getName() + track.getHost());
            // A track with timeout 0 stays enabled. Any other value, for example 5, leaves the
            // item visible but not selectable.
            item.setEnabled(track.getTimeout() == 0);
            item.setChecked(track.getId() == selectedId);

            item.setOnMenuItemClickListener(new SubtitleTrackClickListener(controller, track));
            counter.incrementAndGet();
        });
        subMenu.setGroupCheckable(100003, true, true);
    }

    static final boolean selectSubtitleTrack(PlayerControl controller, Settings2 track) {
        controller.setSubtitleTrack(track.getId());

        // Returns true, marking the click as handled.
        return true;
    }
}
