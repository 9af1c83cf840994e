/*
 * Rebuilds the audio-track submenu each time a(SubMenu) runs, adding one checkable item per track
 * reported by the player control. The item whose id matches the current track is checked. Each
 * item gets an AudioTrackClickListener, which calls selectAudioTrack to switch the player to that
 * track.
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
public class AudioLanguageActionProvider extends b_2 {
    protected PlaybackListener playerController;

    public AudioLanguageActionProvider(Context context) {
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
        // Clearing first stops items from an earlier call from piling up.
        subMenu.clear();
        PlayerControl controller = this.playerController.getPlayerControl();
        int selectedId = controller.getAudioTrack().getId();
        // Starts at 1, so item ids in group 100003 run 100004, 100005 and onward.
        AtomicInteger counter = new AtomicInteger(1);
        d_2.a(controller.getAudioTracks()).b((track) -> {
            StringBuilder logMessage = new StringBuilder("Found audio: ").append(track);
            // The title is the track name and host joined with no separator.
            MenuItem item = subMenu.add(100003, counter.get() + 100003, 0, track.getName() + track.getHost());
            item.setChecked(track.getId() == selectedId);

            item.setOnMenuItemClickListener(new AudioTrackClickListener(controller, track));
            counter.incrementAndGet();
        });
        // The group is exclusive, so it acts as a single choice among the tracks.
        subMenu.setGroupCheckable(100003, true, true);
    }

    static final boolean selectAudioTrack(PlayerControl controller, Settings2 track) {
        // Returns true, so the click counts as handled.
        controller.setAudioTrack(track.getId());
        return true;
    }
}
