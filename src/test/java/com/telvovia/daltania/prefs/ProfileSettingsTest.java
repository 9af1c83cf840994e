/*
 * Tests the profiles list and a single profile's settings screen under Robolectric. Screens are
 * opened the way the app opens them: profileScreen starts AppSettings from a plain Activity and
 * builds the fragment from the captured Intent. Helpers act like the UI: choose goes through the
 * list's change listener, and confirm presses the latest dialog's positive button and runs the
 * main looper. Each check on stored data calls store.clearCache before findById, so the assertion
 * does not rest on an object held from before the change.
 */
package com.telvovia.daltania.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.prefs.fragments.ProfilesFragment;
import com.telvovia.daltania.settings.base.StorageVfsProvider;
import com.telvovia.daltania.setup.AppBootstrap;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profiles list and one profile's settings (the media player switches live for the active one). */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /**
     * The store the settings screens write to; tests read rows back through it to check what was
     * persisted.
     */
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();
    private final AppBootstrap bootstrap = AppBootstrap.getInstance();

    /** The settings of the profile, opened as the profiles list opens them. */
    private static PreferenceFragment profileScreen(Long id) {
        // The profile screen runs in another activity; the shadow captures the Intent that
        // showProfileSettings starts so Host.settings can build the fragment from it.
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppSettings.showProfileSettings(activity, id);
        return Host.settings(shadowOf(activity).getNextStartedActivity());
    }

    /** What the list dialog does with a picked value. */
    private static void choose(ListPreference list, String value) {
        // A listener returning false vetoes the change and leaves the value as it was, as the real
        // list dialog does. With no listener, the value is set directly.
        Preference.OnPreferenceChangeListener listener = list.getOnPreferenceChangeListener();
        if (listener == null || listener.onPreferenceChange(list, value)) {
            list.setValue(value);
        }
    }

    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted to the main thread before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sha256(String text) throws Exception {
        // Signum 1 reads the digest as a positive number, and %064X zero-pads it to 64 uppercase
        // hex digits, the form the device id fields hold.
        return String.format("%064X", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes())));
    }

    @Test
    public void theListOpensAProfileAndRemovesTheActiveOneWithItsPortalData() {
        DBProfile active = bootstrap.getProfile();
        // Gives the active profile a portal data row, so the removal below can be checked to
        // delete it.
        store.save(new PortalData(null, "env", "timezone_conf", "UTC", active.getId()));
        DBProfile other = bootstrap.createDefaultProfile();
        other.setUrl("Bedroom");
        store.insert(other);
        AppSettings settings = (AppSettings) Host.settings(ProfilesFragment.class).getActivity();
        ListView list = settings.findViewById(R.id.stb_profile_list);
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());

        // Row 0 holds the profile that was just inserted, since clicking its name opens the
        // settings with other's id.
        View first = rows.getView(0, null, list);
        first.findViewById(R.id.stb_name).performClick();
        assertEquals((long) other.getId(), shadowOf(settings).getNextStartedActivity()
                .getBundleExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS).getLong("extra_profile_id"));

        // Row 1 is the active profile; removing it takes a confirmation.
        rows.getView(1, null, list).findViewById(R.id.stb_rem_btn).performClick();
        confirm();
        assertEquals(1, rows.getCount());
        // Removing the active profile makes the remaining one active, both in bootstrap and in the
        // active settings row.
        assertEquals(other.getId(), bootstrap.getProfile().getId());
        assertEquals(other.getId(), AppBootstrap.getActiveConfig().getProfileId());
        // Only the removed profile had portal data, so the table ends up empty.
        assertTrue(store.findAll(PortalData.class).isEmpty());
    }

    @Test
    public void theListsFollowTheModelAndFirmware() {
        Long id = bootstrap.getProfile().getId();
        PreferenceFragment screen = profileScreen(id);
        ListPreference model = (ListPreference) screen.findPreference("stb_model");
        ListPreference firmware = (ListPreference) screen.findPreference("firmware");
        ListPreference agents = (ListPreference) screen.findPreference("user_agent");
        ListPreference resolutions = (ListPreference) screen.findPreference("display_resolution");
        // The default model offers 5 firmware values.
        assertEquals(5, firmware.getEntryValues().length);
        assertEquals("1280x720", resolutions.getValue());

        choose(firmware, "mag-254-0.2.16-234");
        // The user agent entries are rebuilt from the chosen firmware; this value ends in 234,
        // which shows up as "rev: 234".
        assertTrue(agents.getEntries()[0].toString().contains("rev: 234"));
        // The firmware settings are only editable for the "custom" firmware.
        assertFalse(screen.findPreference("firmware_settings").isEnabled());
        choose(firmware, "custom");
        assertTrue(screen.findPreference("firmware_settings").isEnabled());

        choose(model, "aura-hd");
        // A different model narrows the firmware list, here to one entry, and the stored firmware
        // follows it (checked below).
        assertArrayEquals(new CharSequence[] {"generic"}, firmware.getEntryValues());
        choose(resolutions, "1920x1080");
        choose((ListPreference) screen.findPreference("media_player"), "external");
        assertEquals("external", Engine.getInstance().getCurrentVideoKey());
        store.clearCache();
        DBProfile stored = store.findById(DBProfile.class, id);
        assertEquals("aura-hd", stored.getStbModel());
        assertEquals("generic", stored.getFirmware());
        assertEquals("1920x1080", stored.getDisplayResolution());
        assertEquals("external", stored.getMediaPlayer());
    }

    @Test
    public void deviceIdsComeFromTheSeedAndAResetGoesBackToTheMacAddress() throws Exception {
        DBProfile profile = bootstrap.getProfile();
        PreferenceFragment screen = profileScreen(profile.getId());
        EditTextPreference deviceId = (EditTextPreference) screen.findPreference("device_id");
        ((CheckBoxPreference) screen.findPreference("send_device_id")).setChecked(true);
        assertTrue(deviceId.isEnabled());
        ((CheckBoxPreference) screen.findPreference("use_mac_based_device_id")).setChecked(true);
        assertFalse(deviceId.isEnabled());
        assertFalse(screen.findPreference("device_id2").isEnabled());

        ((EditTextPreference) screen.findPreference("device_id_seed")).setText("abc");
        // Setting a seed rewrites device_id at once, as the uppercase SHA-256 of the seed.
        assertEquals(sha256("abc"), deviceId.getText());
        click(screen.findPreference("reset_device_id_btn"));
        confirm();
        // After a confirmed reset the id is derived from the MAC address instead, and the stored
        // seed is emptied.
        assertEquals(sha256(profile.getMacAddress()), deviceId.getText());
        store.clearCache();
        DBProfile stored = store.findById(DBProfile.class, profile.getId());
        assertEquals("", stored.getDeviceIdSeed());
        assertEquals(sha256(profile.getMacAddress()), stored.getDeviceId());
    }

    /** Picks the archive in the chooser the install button opens; the message of the dialog that ends the unpacking. */
    private static String install(PreferenceFragment screen, String archive) throws Exception {
        click(screen.findPreference("install_portal_button"));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists file names; the test picks the entry whose text equals the archive
        // name.
        shadowOf(chooser).clickOnItem(Arrays.asList(shadowOf(chooser).getItems()).indexOf(archive));
        // Polls for up to 500 passes of 10 ms (about 5 s) while the chooser or a progress dialog
        // is still the latest one, running the main looper each pass so work posted by the
        // unpacking can run. The dialog that remains afterwards carries the result message.
        for (int i = 0; i < 500 && (ShadowAlertDialog.getLatestAlertDialog() == chooser
                || ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void anInternalPortalIsInstalledFromATarGzAndRemoved() throws Exception {
        byte[] page = "<html>portal</html>".getBytes();
        File storage = Environment.getExternalStorageDirectory();
        // Plain HTML bytes under a .tgz name, which the install has to reject.
        Files.write(new File(storage, "broken.tgz").toPath(), page);
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(new FileOutputStream(new File(storage, "portal.tar.gz"))))) {
            // The entry size has to be set before putArchiveEntry, since the tar header records
            // it.
            TarArchiveEntry entry = new TarArchiveEntry("c/index.html");
            entry.setSize(page.length);
            tar.putArchiveEntry(entry);
            tar.write(page);
            tar.closeArchiveEntry();
        }
        DBProfile profile = bootstrap.getProfile();
        PreferenceFragment screen = profileScreen(profile.getId());
        assertEquals(screen.getString(R.string.cannot_install_internal_portal), install(screen, "broken.tgz"));
        assertEquals(screen.getString(R.string.msg_internal_portal_installed), install(screen, "portal.tar.gz"));
        // The archive is unpacked into a webroot named after the profile, keeping its inner paths.
        File webroot = new File(StorageVfsProvider.webrootDirectory(screen.getActivity(), profile.getName()));
        assertArrayEquals(page, Files.readAllBytes(new File(webroot, "c/index.html").toPath()));

        // A freshly opened screen is used so the button reflects the installed portal.
        Preference button = profileScreen(profile.getId()).findPreference("install_portal_button");
        assertEquals(screen.getString(R.string.btn_remove_internal_portal), button.getTitle().toString());
        click(button);
        // Removal runs straight from the click, with no confirmation dialog.
        assertFalse(webroot.exists());
    }
}
