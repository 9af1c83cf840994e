package com.telvovia.daltania.gui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.FragmentScreenButtonsBinding;
import com.telvovia.daltania.gui.fragments.playback.PlayPauseIconProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The on-screen play/pause button shows play for the paused/stopped states 4-6, pause otherwise (job 3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayPauseIconTest {

    @Test
    public void buttonIconFollowsThePlayerState() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_STBMainActivity_NoActionBar);
        FragmentScreenButtonsBinding binding = FragmentScreenButtonsBinding.inflate(LayoutInflater.from(context), null);
        PlayPauseIconProvider controller = new PlayPauseIconProvider(context);
        binding.setController(controller);
        ImageButton button = binding.e().findViewById(R.id.btn_play_pause);

        assertEquals(R.drawable.player_play_64, icon(button));
        controller.setState(3);
        assertEquals(R.drawable.player_pause_64, icon(button));
        controller.setState(6);
        assertEquals(R.drawable.player_play_64, icon(button));
        controller.setState(7);
        assertEquals(R.drawable.player_pause_64, icon(button));
    }

    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
