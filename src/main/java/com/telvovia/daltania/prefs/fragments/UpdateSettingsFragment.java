/*
 * Builds the update settings screen from its own "update_settings" preferences file and fills the
 * last-check, install-day and install-time summaries from the global settings. It then removes the
 * root, auto-update, day and time preferences from the screen and wires the check button. A check
 * flows from CheckUpdatesClickListener through updateManager to onUpdateCheckResult or
 * onUpdateCheckError. Each of those rewrites the button's summary and refreshes the last-check
 * line. While resumed, edits in this fragment's preference file to the day, time or auto-update
 * keys refresh the matching summaries.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.net.response.ListResponse;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    PlaybackScheduler updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection happens before super.onCreate because the summaries below already read
        // updateManager.
        android.a.b.a_2.a_3.p().inject(this);

        super.onCreate(savedInstanceState);

        // The file name must be set before the XML is loaded, so the preferences bind to that
        // file.
        getPreferenceManager().setSharedPreferencesName("update_settings");

        addPreferencesFromResource(R.xml.update_settings_fragment);

        Preference lastTimePref = findPreference("last_check_timestamp");
        lastTimePref.setOnPreferenceClickListener(new OpenUpdatesInfoClickListener(this));

        // These must run while the preferences are still on the screen, because each one looks its
        // preference up by key and calls setSummary on the result.
        updateLastCheckSummary();
        updateDaysSummary();
        updateTimeSummary();

        // Root, auto-update and install day/time options are hidden, but their stored values are
        // still read, e.g. getAutoUpdateEnabled for the last-check line.
        Preference useRoot = findPreference("use_root");
        // The first updateLastCheckSummary call above ran while use_root was still present, so
        // that is when its RootToggleChangeListener was attached. Later calls find no such
        // preference and attach nothing.
        getPreferenceScreen().removePreference(useRoot);

        Preference autoUpdate = findPreference("auto_update_enabled");
        getPreferenceScreen().removePreference(autoUpdate);

        Preference daysToInstall = findPreference("days_to_install");
        getPreferenceScreen().removePreference(daysToInstall);

        Preference timeToInstall = findPreference("time_to_install");
        getPreferenceScreen().removePreference(timeToInstall);

        Preference checkUpdate = findPreference("btn_check_updates");
        checkUpdate.setOnPreferenceClickListener(new CheckUpdatesClickListener(this, checkUpdate));
    }

    /**
     * The summary format is filled with the number of entries in list.data, e.g. 3 for three
     * entries, or 0 when data is null. getString throws IllegalStateException once the fragment is
     * detached, e.g. when the check finishes after the screen was left; that case is caught and
     * passed to h.a.a_2.b rather than escaping the callback.
     */
    final void onUpdateCheckResult(final Preference preference, final ListResponse list) throws Exception {
        try {
            preference.setSummary(String.format(getString(R.string.app_update_new_updates_available_summary),
                    list.data != null ? list.data.size() : 0));
            updateLastCheckSummary();
        } catch (IllegalStateException ex) {
            h.a.a_2.b(ex);
        }
    }

    /**
     * Same detached-fragment handling as the result path, with a fixed error text instead of a
     * count.
     */
    final void onUpdateCheckError(Preference preference) throws Exception {
        try {
            preference.setSummary(getString(R.string.msg_error));
            updateLastCheckSummary();
        } catch (IllegalStateException ex) {
            h.a.a_2.b(ex);
        }
    }

    /**
     * Builds the last-check line from two parts. The first is the stored last-check time,
     * formatted in a calendar for the current locale. The second is either updateManager's
     * calendar in the same format when auto-update is on, or the "on next start" text. Both fill
     * the two placeholders of last_update_check_time_summary.
     */
    private void updateLastCheckSummary() {
        Calendar startCal = updateManager.getCalendar();
        Preference lastCheck = findPreference("last_check_timestamp");

        Calendar cal = Calendar.getInstance(getResources().getConfiguration().locale);

        cal.setTimeInMillis(AppBootstrap.getInstance().getGlobalSettings().getLastCheckTimestamp());
        CharSequence cs = DateFormat.format("dd-MM-yyyy hh:mm:ss z", cal);

        CharSequence nextCheckTime;
        if (AppBootstrap.getInstance().getGlobalSettings().getAutoUpdateEnabled()) {
            nextCheckTime = DateFormat.format("dd-MM-yyyy hh:mm:ss z", startCal);
        } else {
            nextCheckTime = getString(R.string.app_update_on_next_start_text);
        }
        lastCheck.setSummary(String.format(getString(R.string.last_update_check_time_summary),
                cs, nextCheckTime));

        Preference useRootPreference = findPreference("use_root");
        // Guarded because use_root is removed from the screen after the first call.
        if (useRootPreference != null) {
            useRootPreference.setOnPreferenceChangeListener(new RootToggleChangeListener(this));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "days_to_install" :
                updateDaysSummary();
                updateLastCheckSummary();
                break;
            case "time_to_install" :
                updateTimeSummary();
                updateLastCheckSummary();
                break;
            // Switching auto-update changes only which next-check text is shown.
            case "auto_update_enabled" :
                updateLastCheckSummary();
                break;
            default :
        }
    }

    private void updateDaysSummary() {
        Preference preference = findPreference("days_to_install");
        List<CharSequence> summary = new ArrayList<>();

        String daysToInstall = AppBootstrap.getInstance().getGlobalSettings().getDaysToInstall();
        // A value such as "1:3" splits into "1" and "3", and each part is matched against the day
        // values below.
        String[] selectedDays = daysToInstall.split(":");

        String[] daysOfTheWeek = getResources().getStringArray(R.array.days_of_week_values);
        String[] daysOfTheWeekNames = getResources().getStringArray(R.array.days_of_week_entries);

        // The outer loop walks the resource arrays, so the summary follows their order, not the
        // stored order. For example, if the values are "1","2","3" with names Mon, Tue, Wed, then
        // both "3:1" and "1:3" give "Mon, Wed". The break stops a day repeated in the stored value
        // from being listed twice.
        for (int i = 0; i < daysOfTheWeekNames.length; ++i) {
            for (String day : selectedDays) {
                if (day.equals(daysOfTheWeek[i])) {
                    summary.add(daysOfTheWeekNames[i]);
                    break;
                }
            }
        }
        preference.setSummary(TextUtils.join(", ", summary));
    }

    private void updateTimeSummary() {
        Preference preference = findPreference("time_to_install");
        // Shows the stored time text unchanged as the summary.
        preference.setSummary(AppBootstrap.getInstance().getGlobalSettings().getTimeToInstall());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens on this fragment's own preference file, the one named "update_settings".
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so no change callback reaches the fragment while it is
        // pausing.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }
}
