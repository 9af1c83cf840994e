/*
 * Writes the app's settings, profiles and remote controls into a zip archive when the save button
 * is pressed. onCreateView wires the button to SaveSettingsClickListener, which calls
 * createBackup. createBackup builds a time-stamped path in the backup directory, calls writeBackup
 * and shows a success or error dialog naming that path. writeBackup gathers three JSON trees from
 * the injected PreferenceStore, each with the same metadata, and writes each one as its own entry.
 * settingsProvider is read by all three builders, so it must be injected before any of them run.
 */
package com.telvovia.daltania.gui.backup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.SaveRestoreSettingsActivity;
import com.telvovia.daltania.database.DBPortalDataDao;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.gui.keymap.ProfileBackup;
import com.telvovia.daltania.gui.keymap.ProfilesBackup;
import com.telvovia.daltania.gui.keymap.RemoteControlBackup;
import com.telvovia.daltania.gui.keymap.RemoteControlsBackup;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.zip.ZipWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class SaveSettingsFragment extends Fragment {
    @Inject
    protected PreferenceStore settingsProvider;

    /**
     * Injection runs in the constructor, so settingsProvider is set before onCreateView or any
     * backup method can read it.
     */
    public SaveSettingsFragment() {
        android.a.b.a_2.a_3.p().inject(this);
    }

    /**
     * A new metadata object is built for each of the three trees, and each carries the same fixed
     * app_flavor and app_version values.
     */
    private static com.google.b.k metadata() {
        com.google.b.k metadataJson = new com.google.b.k();
        metadataJson.a("app_flavor", new com.google.b.m("googleplay_pro"));
        metadataJson.a("app_version", new com.google.b.m(Integer.valueOf(10110202)));
        return metadataJson;
    }

    @Override
    public final void a(Bundle bundle) {
        super.a(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_save_settings, viewGroup, false);
        Button button = (Button) inflate.findViewById(R.id.btn_save_settings);
        button.setOnClickListener(new SaveSettingsClickListener(this));
        button.setClickable(true);
        button.requestFocus();
        return inflate;
    }

    /**
     * The name comes from Date.toString with spaces turned into '-' and colons into '_', so a time
     * shown as HH:mm:ss becomes HH_mm_ss. Two backups made within the same second therefore get
     * the same path.
     */
    final void createBackup() {
        Date date = new Date();
        String p = SaveRestoreSettingsActivity.getBackupDirectory() + "/"
                + String.format("daltania.backup-%s.zip", date.toString().replace(" ", "-").replace(":", "_"));
        Context s = s();
        if (writeBackup(p)) {
            Helpers.showMessageDialog(s, s.getString(R.string.info_title), String.format(s.getString(R.string.backup_created_successfully_message), p), false);
        } else {
            Helpers.showMessageDialog(s, s.getString(R.string.msg_error), String.format(s.getString(R.string.backup_creating_error_message), p), false);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void h() {
        super.h();
    }

    /**
     * Returns true only if open and every entry write succeed. Each map key becomes an entry named
     * after the key plus .json, for example profiles.json. HashMap order is not defined, so the
     * order of entries inside the archive is not fixed.
     */
    private boolean writeBackup(String str) {
        com.google.b.d_2 gson = new com.google.b.e_2().a().b();
        HashMap hashMap = new HashMap();
        ProfileBackup profileBackup = new ProfileBackup();
        // Only the settings row with id 1 is saved.
        profileBackup.settings = settingsProvider.findById(DBSettings.class, 1L);
        profileBackup.metadata = metadata();
        hashMap.put("settings", (com.google.b.k) gson.a(profileBackup));
        hashMap.put("profiles", profilesJson(gson));
        hashMap.put("remote_controls", remoteControlsJson(gson));
        ZipWriter zipWriter = new ZipWriter(str);
        try {
            zipWriter.open();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                com.google.b.h_2 json = (com.google.b.h_2) hashMap.get(entry.getKey());
                // A failed entry is logged and the method returns false, so an incomplete
                // archive is not reported as a success.
                try {
                    // The JSON text is turned into bytes with the platform default charset.
                    zipWriter.addEntry((String) entry.getKey() + ".json", new ByteArrayInputStream(json.toString().getBytes()));
                } catch (IOException e) {
                    h.a.a_2.b(e);
                    return false;
                }
            }
        } catch (IOException e2) {
            h.a.a_2.b(e2);
            return false;
        } finally {
            try {
                zipWriter.close();
            } catch (IOException e3) {
                h.a.a_2.b(e3);
            }
        }
        return true;
    }

    private com.google.b.k profilesJson(com.google.b.d_2 gson) {
        ProfilesBackup backup = new ProfilesBackup();
        backup.profiles = settingsProvider.listAll(DBProfile.class);
        // Before serialisation, each profile gets the PortalData rows whose ProfileId equals its
        // id. If building that query throws IllegalArgumentException, the error is logged and that
        // profile keeps whatever list it already had.
        for (DBProfile profile : backup.profiles) {
            try {
                profile.setDbPortalDataList(((org.b.a.d.h_2) settingsProvider.observeAll(PortalData.class).b()).a(DBPortalDataDao.Properties.ProfileId.a(profile.getId())).b());
            } catch (IllegalArgumentException e) {
                h.a.a_2.b(e);
            }
        }
        backup.metadata = metadata();
        return (com.google.b.k) gson.a(backup);
    }

    private com.google.b.k remoteControlsJson(com.google.b.d_2 gson) {
        RemoteControlsBackup backup = new RemoteControlsBackup();
        backup.remoteControls = new ArrayList();
        backup.metadata = metadata();
        // Only the name and keys of each RemoteControl are copied into the backup; its other
        // fields are not saved.
        for (RemoteControl remoteControl : settingsProvider.listAll(RemoteControl.class)) {
            RemoteControlBackup item1 = new RemoteControlBackup();
            item1.name = remoteControl.getName();
            item1.keys = remoteControl.getDbKeys();
            backup.remoteControls.add(item1);
        }
        return (com.google.b.k) gson.a(backup);
    }
}
