/*
 * Drives SaveRestoreSettingsActivity under Robolectric. One test saves a backup from the save
 * screen, changes and deletes data, restores, and checks that settings, remote-control keys and a
 * profile with its portal entry come back. The others drop a hand-made file into the backup
 * directory and restore that. restore() is the shared step; it also stores the date the list shows
 * in the static date field.
 */
package com.telvovia.daltania.gui.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.SaveRestoreSettingsActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBProfileDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.settings.base.device.mag245.Mag245DeviceModel;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.zip.ZipWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A backup zip written from the save screen and read back from the restore screen. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();
    /** The date the restore list showed for the backup. */
    private static String date;

    /** Opens the restore screen, picks the only backup, confirms and returns the message shown. */
    private static String restore() {
        SaveRestoreSettingsActivity activity = Robolectric.setupActivity(SaveRestoreSettingsActivity.class);
        activity.findViewById(R.id.open_restore_backup_fragment).performClick();
        ListView files = activity.findViewById(R.id.backup_file_list);
        // Exactly one backup file must be listed, so each test must leave only one in the backup
        // directory before calling this.
        assertEquals(1, files.getAdapter().getCount());
        View row = files.getAdapter().getView(0, null, files);
        date = ((TextView) row.findViewById(R.id.backup_file_date)).getText().toString();
        row.performClick();
        // Clicking the row opens a confirmation dialog; the positive button starts the restore,
        // and idling the main looper lets it finish and show the result dialog whose message is
        // returned.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void restoreBringsBackSettingsProfilesAndRemoteControls() {
        // The values set here are what the backup must hold: language "de", a portal URL and an
        // env timezone entry on the active profile; keys counts the remote-control keys at save
        // time.
        DBSettings settings = AppBootstrap.getActiveConfig();
        settings.setAppLanguage("de");
        store.update(settings);
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrlValue("http://127.0.0.1:1/c/");
        store.update(profile);
        store.insert(new PortalData(null, "env", "timezone_conf", "Europe/Berlin", profile.getId()));
        int keys = store.findAll(RcKey.class).size();

        SaveRestoreSettingsActivity activity = Robolectric.setupActivity(SaveRestoreSettingsActivity.class);
        activity.findViewById(R.id.open_save_backup_fragment).performClick();
        // The data is changed right after this click, so the asserts below only pass if the backup
        // already holds the values set above.
        activity.findViewById(R.id.btn_save_settings).performClick();

        // Each change here is something the restore must undo: language to "fr", every key and
        // remote control deleted, the profile removed.
        settings.setAppLanguage("fr");
        store.update(settings);
        store.deleteAll(RcKey.class);
        store.deleteAll(RemoteControl.class);
        AppBootstrap.getInstance().deleteProfile(profile.getId());

        assertEquals("Settings and profiles restored.", restore());
        // Dropping the cache makes the reads below come from the restored rows.
        store.clearCache();
        assertEquals("de", store.findById(DBSettings.class, 1L).getAppLanguage());
        assertEquals(keys, store.findAll(RcKey.class).size());
        // The restored profile is found through the Uuid property, matched against the saved
        // profile's name.
        DBProfile restored = store.findFirst(DBProfile.class, DBProfileDao.Properties.Uuid.a(profile.getName()));
        assertEquals("http://127.0.0.1:1/c/", restored.getPortalUrl());
        PortalData timezone = restored.getEntries().get(0);
        assertEquals(List.of("timezone_conf", "Europe/Berlin"), List.of(timezone.getName(), timezone.getValue()));
    }

    @Test
    public void aFileThatIsNotAZipGivesAnError() throws Exception {
        // A plain-text file named like a backup is still listed, and restoring it reports an
        // error.
        Files.writeString(new File(SaveRestoreSettingsActivity.getBackupDirectory(), "daltania.backup-broken.zip").toPath(), "text");
        assertEquals("Cannot read this backup file.", restore());
        // For "daltania.backup-broken.zip" the list is expected to show "broken" as the date.
        assertEquals("broken", date);
    }

    @Test
    public void profilesOfAnOlderVersionGetTheCurrentModelNames() throws Exception {
        ZipWriter zip = new ZipWriter(SaveRestoreSettingsActivity.getBackupDirectory() + "/daltania.backup-old.zip");
        zip.open();
        // Only profiles.json is written, with app_version 10070000 in its metadata and one profile
        // whose stb_model is an old class name.
        zip.addEntry("profiles.json", new ByteArrayInputStream(("{\"metadata\":{\"app_version\":10070000},\"profiles\":"
                + "[{\"id\":1,\"uuid\":\"old\",\"name\":\"Old\",\"image_version\":\"216\","
                + "\"stb_model\":\"com.telvovia.daltania.stbapi.mag.mag245.Mag245ApiBase\"}]}").getBytes(StandardCharsets.UTF_8)));
        zip.close();

        // The restore message is not checked here, only the profile it created.
        restore();
        store.clearCache();
        DBProfile old = store.findFirst(DBProfile.class, DBProfileDao.Properties.Uuid.a("old"));
        // The old Mag245 class name is expected to become the current Mag245 model id, with
        // firmware "mag-254-0.2.16-234".
        assertEquals(Mag245DeviceModel.getId(), old.getStbModel());
        assertEquals("mag-254-0.2.16-234", old.getFirmware());
    }
}
