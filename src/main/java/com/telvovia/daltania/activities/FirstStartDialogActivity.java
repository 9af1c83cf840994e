/*
 * Inflates the dialog's data-bound layout, gives each of its three buttons a listener that holds
 * this activity, and focuses the configure button.
 */
package com.telvovia.daltania.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.ActivityFirstStartDialogBinding;

/**
 * Dialog shown on the first start: configure the app, restore saved settings or close.
 */
public class FirstStartDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFirstStartDialogBinding binding = (ActivityFirstStartDialogBinding) DataBindingUtil.setContentView(this, R.layout.activity_first_start_dialog);
        binding.btnConfigureApp.setOnClickListener(new FirstStartSettingsClickListener(this));
        binding.btnRestoreSettings.setOnClickListener(new FirstStartRestoreClickListener(this));
        binding.btnClose.setOnClickListener(new FirstStartCloseListener(this));
        // Focus is requested last, once every listener is attached, so the first press on the
        // focused button already has a handler.
        binding.btnConfigureApp.requestFocus();
    }
}
