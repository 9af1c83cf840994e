/*
 * Lists the backup zip files in the backup folder and, after the user confirms one in a dialog,
 * restores settings, profiles and remote controls from the JSON entries inside it. Control runs
 * from the list click through onBackupPicked to showRestoreDialog, and restoreBackup then handles
 * the archive entry by entry. Settings and matching profiles are updated in place by copying
 * non-null fields, while remote controls and their keys are deleted and inserted again. All
 * restore steps share settingsManager and dataStore, so both have to be injected before any
 * restore runs.
 */
package com.telvovia.daltania.gui.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.SaveRestoreSettingsActivity;
import com.telvovia.daltania.database.DBPortalDataDao;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBProfileDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.gui.keymap.ProfileBackup;
import com.telvovia.daltania.gui.keymap.ProfilesBackup;
import com.telvovia.daltania.gui.keymap.RemoteControlBackup;
import com.telvovia.daltania.gui.keymap.RemoteControlsBackup;
import com.telvovia.daltania.migration.DatabaseUpgrader;
import com.telvovia.daltania.model.Channel;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.WritableLong;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;
import com.daltania.databinding.FragmentRestoreSettingsBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class RestoreSettingsFragment extends Fragment {

    protected AppBootstrap settingsManager;

    protected PreferenceStore dataStore;

    private FragmentRestoreSettingsBinding binding;

    public RestoreSettingsFragment() {
        // Injection is requested in the constructor, before any view or restore code of this
        // fragment can run.
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentRestoreSettingsBinding) android.databinding.c_2.a(inflater, R.layout.fragment_restore_settings, container);
        // The adapter scans the backup folder while it is being built, so the list shows the files
        // present when the view is created; nothing in this class refreshes it later.
        binding.backupFileList.setAdapter(new BackupFileAdapter(s()));
        binding.backupFileList.requestFocus();
        binding.backupFileList.setOnItemClickListener(new RestoreItemClickListener(this));
        return binding.e();
    }

    final void onBackupPicked(AdapterView<?> parent, int position) {
            // The cast holds because the adapter set in onCreateView holds only BackupFile items;
            // only the full path goes on to the dialog.
            BackupFile backup = (BackupFile) parent.getItemAtPosition(position);
            showRestoreDialog(backup.path);
    }

    @Override
    public final void k() {
        super.k();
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
     * Copies field values by reflection between two objects of exactly the same runtime class; any
     * mismatch, including a subclass, copies nothing.
     */
    private static <T> void copyFields(T from, T to) {

        if (!from.getClass().equals(to.getClass())) {
            h.a.a_2.b("copyFrom: Source class and target class should match!");
            return;
        }
        // copy all non-null fields to the target object
        for (Field f : from.getClass().getDeclaredFields()) {
            // getDeclaredFields covers only the fields declared by that exact class, not inherited
            // ones, and setAccessible lets private fields be read and written.
            f.setAccessible(true);
            try {
                Object val = f.get(from);
                // Primitive fields come back boxed and are never null, so they always overwrite
                // the target; a null reference in the source leaves the target's value as it was.
                if (val != null)
                    f.set(to, val);
            } catch (IllegalAccessException e) {
                h.a.a_2.b(e);
            }
        }
    }

    /**
     * Walks the profiles of the ProfilesBackup that g.a returns for json, updating the matching
     * stored profile or inserting a new one filled from the backup.
     */
    private void importProfiles(com.google.b.d_2 g, String json) {
        ProfilesBackup backup;
        backup = g.a(json, ProfilesBackup.class);

        for (DBProfile p : backup.profiles) {

            // find profile by uuid and update if exists or create a default one
            DBProfile existing = dataStore.findFirst(DBProfile.class, DBProfileDao.Properties.Uuid.a(p.getName()));
            // On a match, the backup's non-null fields overwrite the stored row, its entries are
            // rewritten, and then the row is updated.
            if (existing != null) {
                copyFields(p, existing);
                restoreProfileData(existing);
                dataStore.update(existing);
            } else {
                // copyFields also copies the backup's id into the default profile, and that id is
                // cleared again before insert.
                Channel profile = settingsManager.createDefaultProfile();
                copyFields(p, profile);
                ((DBProfile) profile).setId(null);
                try {
                    dataStore.insert(profile);
                } catch (SQLiteConstraintException e) {
                    // A constraint violation skips only the insert; restoreProfileData below still
                    // runs for this profile.
                    h.a.a_2.a("Profile %s  already exists. Skipping", p);
                }
                restoreProfileData(profile);
            }
        }

        // backups made by older app versions need an extra migration
        try {
            // A null metadata or value throws inside this try and is caught here, so the profiles
            // already imported stay in place and only the migration is skipped.
            if (backup.metadata.a("app_version").e() < 10080000)
                DatabaseUpgrader.migrateStbModelAndFirmware(dataStore.getSession());
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Deletes the PortalData rows selected by DBPortalDataDao.Properties.ProfileId for this
     * profile's id, then saves each entry again under that id.
     */
    private void restoreProfileData(Channel profile) {
        Long profileId = profile.getId();

        // Deletion is skipped when the profile has no id.
        if (profile.getId() != null) {
            dataStore.deleteAll(
                    ((org.b.a.d.h_2) dataStore.observeAll(PortalData.class).b())
                            .a(DBPortalDataDao.Properties.ProfileId.a(profileId))
                            .b());
        }

        // An exception from any entry ends the loop, so the entries after it are not saved; it is
        // not passed on.
        try {
            for (WritableLong l : profile.getEntries()) {
                // The entry's own id is cleared and its parent id is set to the profile id read
                // above before it is saved.
                l.setId(null);
                l.setParentId(profileId);
                dataStore.save(l);
            }
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Returns the absolute paths of files named daltania.backup-*.zip in the backup folder. A
     * missing or unreadable folder makes listFiles return null, which ends up as an empty list.
     */
    private static ArrayList<String> listBackupFiles()
    {
        ArrayList<String> result = new ArrayList<>();
        File backupFolder = new File(SaveRestoreSettingsActivity.getBackupDirectory());
        try {
            // The result keeps the order from listFiles, which guarantees no particular order.
            for (File f : backupFolder.listFiles())
            {
                String fileName = f.getName();
                // The match is case-sensitive: daltania.backup-x.zip is listed,
                // daltania.backup-x.ZIP is not.
                if (fileName.startsWith("daltania.backup-") && fileName.endsWith(".zip")) {
                    result.add(f.getAbsolutePath());
                }
            }
        } catch (NullPointerException e)
        {
            h.a.a_2.b(e);
        }
        return result;
    }

    /**
     * Only asks for confirmation and restores nothing itself: OK gets a BackupDialogClickListener
     * that holds this fragment and the path, and Cancel gets the shared
     * DismissClickListener.instance.
     */
    final void showRestoreDialog(final String path) {
        AlertDialog dialog = new AlertDialog.Builder(t()).create();
        dialog.setTitle(b(R.string.info_title));
        dialog.setMessage(b(R.string.question_restore_settings_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, b(R.string.btn_ok), new BackupDialogClickListener(this, path));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b(R.string.btn_cancel), DismissClickListener.instance);
        dialog.show();
    }

    /**
     * Handles the archive entries in archive order, by name, and skips unknown names. An
     * IOException (a file that is not a readable zip, too) stops reading the remaining entries and
     * shows an error dialog; otherwise the completion message is shown once the archive is closed.
     */
    final void restoreBackup(String path) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(path);
            // One g instance serves all entries and is passed on to importProfiles.
            com.google.b.d_2 g = new com.google.b.d_2();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Each entry is read whole into a string before its name is checked, so entries
                // with unknown names are read as well.
                String json = org.apache.commons.b.d_2.b(new BufferedInputStream(zipFile.getInputStream(entry)));
                switch (entry.getName()) {
                    case "settings.json": {
                        ProfileBackup settingsBackup = g.a(json, ProfileBackup.class);
                        // The settings are the single row with id 1; it is updated even when the
                        // backup carries no settings object, and in that case it is written back
                        // unchanged.
                        DBSettings settings = dataStore.findById(DBSettings.class, 1L);
                        if (settingsBackup.settings != null) {
                            copyFields(settingsBackup.settings, settings);
                        }
                        dataStore.update(settings);
                        break;
                    }
                    case "profiles.json":
                        importProfiles(g, json);
                        break;
                    case "remote_controls.json": {
                        RemoteControlsBackup remoteControlsBackup = g.a(json, RemoteControlsBackup.class);
                        try {
                            // replace all remote controls and their keys in one transaction
                            dataStore.getDao().a(() -> {
                                // Keys are deleted before their remote controls; then each control
                                // in the backup is inserted as a new RemoteControl with only its
                                // name copied.
                                dataStore.deleteAll(RcKey.class);
                                dataStore.deleteAll(RemoteControl.class);
                                for (RemoteControlBackup remoteControlBackup : remoteControlsBackup.remoteControls) {
                                    RemoteControl remoteControl = new RemoteControl();
                                    remoteControl.setName(remoteControlBackup.name);
                                    Long remoteControlId = dataStore.insert(remoteControl);
                                    // When insert returns no id, that control's keys are skipped;
                                    // otherwise each key is pointed at the new id before it is
                                    // inserted.
                                    if (remoteControlId != null) {
                                        for (RcKey rcKey : remoteControlBackup.keys) {
                                            try {
                                                rcKey.setRemoteControlId(remoteControlId.longValue());
                                                dataStore.insert(rcKey);
                                            } catch (SQLiteConstraintException keyException) {
                                                // A duplicate key is reported with its code and
                                                // action, for example key 4 with action x shows (4:
                                                // x), and the remaining keys are still inserted.
                                                Helpers.showToast(s(),
                                                        String.format(b(R.string.skip_restore_rc_key_already_exists_message),
                                                                "(" + rcKey.getKey() + ": " + rcKey.getAction() + ")"));
                                            }
                                        }
                                    }
                                }
                            });
                        } catch (SQLiteConstraintException e) {
                            // A constraint violation that escapes the block is only passed to the
                            // Crashlytics call, while any other exception also shows a warning
                            // dialog; in both cases the loop goes on with the next entry.
                            com.crashlytics.android.Crashlytics.e().d.a(e);
                        } catch (Exception e) {
                            h.a.a_2.b(e);
                            com.crashlytics.android.Crashlytics.e().d.a(e);
                            Helpers.showDialogRes(s(), R.string.warning_title,
                                    R.string.error_cannot_restore_remote_controls_message, false);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            h.a.a_2.b(e);
            Helpers.showDialogRes(t(), R.string.warning_title, R.string.error_cannot_restore_backup_message, false);
            // Entries handled before the IOException stay applied; the return skips the success
            // dialog, but the finally block still closes the archive first.
            return;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    h.a.a_2.b(e);
                }
            }
        }
        // Reached only without an IOException, even if a remote-control warning or toasts were
        // shown earlier.
        Helpers.showDialogRes(t(), R.string.info_title, R.string.settings_and_profiles_restored_message, false);
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Adapter whose BackupFile items are built once, in its constructor, from listBackupFiles;
     * each row shows the file name, the date text taken from the name, and the folder.
     */
    final class BackupFileAdapter extends ArrayAdapter<BackupFile> {

        final RestoreSettingsFragment fragment = RestoreSettingsFragment.this;

        private Context context;

        BackupFileAdapter(Context ctx) {
            super(ctx, 0);
            // getView casts this context to Activity to get an inflater, so the adapter has to be
            // created with an Activity context.
            this.context = ctx;

            try {
                ArrayList<String> files = listBackupFiles();
                ArrayList<BackupFile> backupFiles = new ArrayList<>();
                for (String p: files) {
                    File f = new File(p);
                    BackupFile bf = new BackupFile();
                    bf.path = p;
                    bf.fileName = f.getName();
                    bf.folder = f.getParentFile().getAbsolutePath();
                    // The date text starts after the folder, the separator and the prefix in the
                    // path. Dashes become spaces, underscores become colons, and .zip is removed.
                    bf.date = p.substring(bf.folder.length() + "/daltania.backup-".length()).replace("-", " ").replace("_", ":").replace(".zip", "");
                    backupFiles.add(bf);
                }
                // Items are added only after every path is parsed, so a NullPointerException
                // partway through leaves the adapter empty, with only a toast showing its message.
                addAll(backupFiles);

            } catch (NullPointerException e) {
                Helpers.showToast(getContext(), "Error: " + e.getMessage());
            }
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {

            BackupFileViewHolder vh;
            // A row is inflated only when no recycled view is given; the holder stored as the tag
            // saves the findViewById calls on reuse.
            if (view == null) {
                final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(R.layout.backup_file_item, parent, false);
                view.setClickable(true);
                vh = new BackupFileViewHolder();
                vh.nameView = (TextView) view.findViewById(R.id.backup_file_name);
                vh.dateView = (TextView) view.findViewById(R.id.backup_file_date);
                vh.pathView = (TextView) view.findViewById(R.id.backup_file_path);
                view.setTag(vh);
            } else {
                vh = (BackupFileViewHolder) view.getTag();
            }

            final BackupFile backupFile = getItem(position);

            vh.nameView.setText(backupFile.fileName);
            vh.dateView.setText(backupFile.date);
            vh.pathView.setText(backupFile.folder);

            // The listener is replaced on every bind, so a recycled row acts on the file it now
            // shows and not the one it showed before.
            view.setOnClickListener(new RestoreClickListener2(this, backupFile));

            return view;
        }
    }

    /**
     * Record for one backup: full path, file name, date text taken from the name, and parent
     * folder.
     */
    final class BackupFile {
        String path;
        String fileName;
        String date;
        String folder;
    }
}
