package com.telvovia.daltania.prefs.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.AboutAppBinding;

import java.util.Calendar;

public class AboutFragment extends PreferenceFragment {

    private AboutAppBinding binding;

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AboutAppBinding.inflate(inflater, container);

        // The year comes from the device clock each time the view is created, so the text follows
        // the clock without any stored value.
        binding.copyright.setText(getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR)));

        String html = binding.aboutAppExtraDescription.getText().toString();
        binding.aboutAppExtraDescription.setText(html);

        return binding.getRoot();
    }

}
