package com.telvovia.daltania.activities;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.gui.backup.BackupOptionsFragment;

import java.io.File;

/**
 * Hosts the backup screens: BackupOptionsFragment first, which replaces itself in the container
 * with the save or the restore screen.
 */
public class SaveRestoreSettingsActivity extends FragmentActivity {

    /**
     * The folder the backup archives are written to and listed from; it is created when missing.
     */
    public static String getBackupDirectory() {
        File folder = new File(Environment.getExternalStorageDirectory(), "daltania");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportFragmentManager().a().b(R.id.fragment_container, new BackupOptionsFragment()).c();
    }
}
