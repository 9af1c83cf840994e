/*
 * Exercises the app's settings screens under Robolectric and checks what they persist: opening
 * from the menu behind a password, the common settings row, adding a profile, the mpv settings row
 * and the About screen. Screens are built by Host.settings from a fragment class or an Intent.
 * Each check on a stored row calls clearCache first, and the mpv test also starts the app to see
 * its stored values applied to the player.
 */
package com.telvovia.daltania.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.MpvPlayerSettings;
import com.telvovia.daltania.gui.fragments.BaseButtonsFragment;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.prefs.fragments.AboutFragment;
import com.telvovia.daltania.prefs.fragments.CommonSettingsFragment;
import com.telvovia.daltania.prefs.fragments.PlayerSettingsFragment;
import com.telvovia.daltania.prefs.fragments.ProfilesFragment;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.player.api.MpvPlayer;

import java.util.Calendar;
import java.util.List;

import is.xyz.mpv.MPVLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens read and write the database rows, behind the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    @Test
    public void settingsOpenFromTheMenuOnlyWithTheRightPassword() {
        // Enables password protection on the active settings row before MainActivity starts.
        DBSettings settings = AppBootstrap.getActiveConfig();
        settings.setSettingsPasswordProtection(true);
        settings.setSettingsPassword("1234");
        MainActivity activity = Host.start("http://127.0.0.1:1/c/").get();
        Menu menu = ((BaseButtonsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.screen_buttons_fragment)).getToolbar().getMenu();
        // Drops any activities started during startup, so only a start triggered from the menu can
        // be found below.
        shadowOf(activity).clearNextStartedActivities();

        // The wrong password goes first: it must show a toast and start nothing, and the right one
        // must then open the settings.
        for (String password : new String[] {"0000", "1234"}) {
            menu.performIdentifierAction(R.id.preferences, 0);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(password);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (password.equals("0000")) {
                assertEquals("Wrong password!", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
        // Checked after the loop: only the second, correct password started AppSettings.
        assertEquals(AppSettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commonSettingsWriteTheSettingsRow() {
        // Opens the fragment alone, without the header list.
        Intent intent = new Intent().putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, CommonSettingsFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        PreferenceFragment common = Host.settings(intent);
        // Keyboard languages stay disabled until keyboard type 1 is chosen.
        assertTrue(!common.findPreference("keyboard_languages").isEnabled());
        ((ListPreference) common.findPreference("keyboard_type")).setValue("1");
        assertTrue(common.findPreference("keyboard_languages").isEnabled());
        store.clearCache();
        // The common settings live in the settings row with id 1.
        assertEquals(Integer.valueOf(1), store.findById(DBSettings.class, 1L).getKeyboardType());
    }

    @Test
    public void anAddedProfileIsStoredAndItsSettingsOpen() {
        AppSettings settings = (AppSettings) Host.settings(ProfilesFragment.class).getActivity();
        settings.findViewById(R.id.btn_add_profile).performClick();
        // The click both inserts a profile row and opens its settings.
        List<DBProfile> profiles = store.findAll(DBProfile.class);
        assertEquals(2, profiles.size());
        Intent opened = shadowOf(settings).getNextStartedActivity();
        // The new profile is the second row in findAll's order, and its id is what the opened
        // screen receives.
        assertEquals((long) profiles.get(1).getId(), opened.getBundleExtra(
                PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS).getLong("extra_profile_id"));
    }

    @Test
    public void playerSettingsOpenTheMpvSettingsWhichWriteTheirRow() {
        AppSettings settings = (AppSettings) Host.settings(PlayerSettingsFragment.class).getActivity();
        settings.findViewById(R.id.btn_show_mpv_settings).performClick();
        PreferenceFragment mpv = Host.settings(shadowOf(settings).getNextStartedActivity());
        CheckBoxPreference hardwareDecoding = (CheckBoxPreference) mpv.findPreference("hardware_decoding");
        // Hardware decoding starts checked.
        assertTrue(hardwareDecoding.isChecked());
        hardwareDecoding.setChecked(false);
        ((EditTextPreference) mpv.findPreference("video_sync")).setText("display-resample");
        store.clearCache();
        MpvPlayerSettings row = store.findById(MpvPlayerSettings.class, 1L);
        // The row keeps the hardware decoding box under isLive and the video sync text under
        // getTitle.
        assertEquals(Boolean.FALSE, row.isLive());
        assertEquals("display-resample", row.getTitle());

        AppBootstrap.getInstance().getProfile().setKey("mpv"); // what mpv gets when the app makes it
        Host.start("http://127.0.0.1:1/c/");
        assertSame(MpvPlayer.class, Engine.getInstance().getPlayerControl().getClass());
        // Starting the app with the mpv key applies the stored row to mpv: video sync passes
        // through as is, and the unchecked box gives hwdec "no".
        assertEquals("display-resample", MPVLib.getPropertyString("video-sync"));
        assertEquals("no", MPVLib.getPropertyString("hwdec"));
    }

    @Test
    public void aboutShowsThisYearsCopyright() {
        AppSettings settings = (AppSettings) Host.settings(AboutFragment.class).getActivity();
        // The year is read at run time, so the expected text is always the current year.
        assertEquals("Copyright © " + Calendar.getInstance().get(Calendar.YEAR),
                ((TextView) settings.findViewById(R.id.copyright)).getText().toString());
    }
}
