/*
 * Shows two buttons that each replace the fragment container's content with a new screen: save
 * opens SaveSettingsFragment and restore opens RestoreSettingsFragment. Each button gets a small
 * listener that holds this fragment and calls back into the matching open method.
 */
package com.telvovia.daltania.gui.backup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.FragmentImportExportBinding;

public final class BackupOptionsFragment extends Fragment {

    private FragmentImportExportBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImportExportBinding.inflate(inflater, container);
        binding.openSaveBackupButton.setOnClickListener(new BackupClickListener(this));
        binding.openRestoreBackupButton.setOnClickListener(new RestoreClickListener(this));

        binding.openSaveBackupButton.setClickable(true);
        // The save button takes the initial focus, not the restore button.
        binding.openSaveBackupButton.requestFocus();
        binding.openRestoreBackupButton.setClickable(true);

        return binding.e();
    }

    final void openBackupScreen() {
        replaceFragment(new SaveSettingsFragment());
    }

    final void openRestoreScreen() {
        replaceFragment(new RestoreSettingsFragment());
    }

    @Override
    public final void k() {
        super.k();
    }

    private void replaceFragment(Fragment fragment) {
        // Each click creates a new fragment instance, which is passed with R.id.fragment_container
        // to the call chain started from w().
        w().a().b(R.id.fragment_container, fragment).a().c();
    }

    /**
     * binding is set only in onCreateView, so both setters need the view to exist first.
     */
    public final void setBackupEnabled(boolean value) {
        binding.openSaveBackupButton.setEnabled(value);
    }

    public final void setRestoreEnabled(boolean value) {
        binding.openRestoreBackupButton.setEnabled(value);
    }

}
