package com.telvovia.daltania.gui.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.SaveRestoreSettingsActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBProfileDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.settings.base.device.mag245.Mag245DeviceModel;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.zip.ZipWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 15 and 16: a backup zip written from the save screen and read back from the restore screen. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    /** Opens the restore screen, picks the only backup and confirms. */
    private static void restore() {
        SaveRestoreSettingsActivity activity = Robolectric.setupActivity(SaveRestoreSettingsActivity.class);
        activity.findViewById(R.id.open_restore_backup_fragment).performClick();
        ListView files = activity.findViewById(R.id.backup_file_list);
        assertEquals(1, files.getAdapter().getCount());
        files.getAdapter().getView(0, null, files).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restoreBringsBackSettingsProfilesAndRemoteControls() {
        DBSettings settings = AppBootstrap.getActiveConfig();
        settings.setAppLanguage("de");
        store.getRowId(settings);
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrlValue("http://127.0.0.1:1/c/");
        store.getRowId(profile);
        int keys = store.findAll(RcKey.class).size();

        SaveRestoreSettingsActivity activity = Robolectric.setupActivity(SaveRestoreSettingsActivity.class);
        activity.findViewById(R.id.open_save_backup_fragment).performClick();
        activity.findViewById(R.id.btn_save_settings).performClick();

        settings.setAppLanguage("fr");
        store.getRowId(settings);
        store.deleteAll(RcKey.class);
        store.deleteAll(RemoteControl.class);
        AppBootstrap.getInstance().deleteProfile(profile.getId());

        restore();
        store.clearAll();
        assertEquals("de", store.findById(DBSettings.class, 1L).getAppLanguage());
        assertEquals(keys, store.findAll(RcKey.class).size());
        assertEquals("http://127.0.0.1:1/c/",
                store.findFirst(DBProfile.class, DBProfileDao.Properties.Uuid.a(profile.getName())).getPortalUrl());
    }

    @Test
    public void profilesOfAnOlderVersionGetTheCurrentModelNames() throws Exception {
        ZipWriter zip = new ZipWriter(SaveRestoreSettingsActivity.getBackupDirectory() + "/daltania.backup-old.zip");
        zip.open();
        zip.addEntry("profiles.json", new ByteArrayInputStream(("{\"metadata\":{\"app_version\":10070000},\"profiles\":"
                + "[{\"uuid\":\"old\",\"name\":\"Old\",\"image_version\":\"216\","
                + "\"stb_model\":\"com.telvovia.daltania.stbapi.mag.mag245.Mag245ApiBase\"}]}").getBytes(StandardCharsets.UTF_8)));
        zip.close();

        restore();
        store.clearAll();
        DBProfile old = store.findFirst(DBProfile.class, DBProfileDao.Properties.Uuid.a("old"));
        assertEquals(Mag245DeviceModel.getId(), old.getStbModel());
        assertEquals("mag-254-0.2.16-234", old.getFirmware());
    }
}
