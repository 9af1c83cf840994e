/*
 * Edits the settings of one stored profile and keeps the model, firmware, user-agent and
 * display-resolution lists consistent with one another. onCreate loads the profile by the id in
 * its arguments, binds the preferences to a file named after that id, and fills the model list
 * from HelperRegistry. From there the lists cascade: the model fills the firmware list, and the
 * firmware fills the user-agent and resolution lists. Each list falls back to a default when the
 * stored value is not offered. While resumed, the fragment watches that file to update summaries,
 * device-id fields and the active player. The package's small listener classes call back into its
 * package-private methods.
 */
package com.telvovia.daltania.prefs.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.a.a.a.c_2;
import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.ExPreferenceEdit;
import com.telvovia.daltania.model.Channel;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.net.bridge.presenter.DeviceProfileGroup;
import com.telvovia.daltania.net.presenter.ScanHelper;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.FileChooserDialog;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.stb.HelperRegistry;
import com.telvovia.daltania.settings.base.StorageVfsProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProfileSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    static {
        // Both lists start empty, so with these values the lock and removal passes at the end of
        // onCreate run over no items.
        pathsToRemove = Collections.emptyList();
        preferenceKeys = Collections.emptyList();
    }

    private static final String PORTAL_URL = "portal_url";

    /**
     * Slash-separated key paths such as "group/key"; onCreate splits each one and hands it to
     * PreferenceRemover.
     */
    private static List<String> pathsToRemove;
    /**
     * Keys handed one by one to LockOptionCallback in onCreate.
     */
    private static List<String> preferenceKeys;

    /**
     * The injected fields are filled by the inject call in onCreate and are null before it runs.
     */
    @Inject
    PreferenceStore entityManager;
    @Inject
    AppBootstrap appSettings;
    @Inject
    PlaybackListener playerFactory;

    /**
     * Set in onCreate. Every update method reads and overwrites its model, firmware, user agent
     * and resolution, so none of them may run before it is set.
     */
    private DBProfile profile;
    /**
     * The text form of the last changed value, written by onSharedPreferenceChanged and shown as a
     * summary in its default branch.
     */
    private String preferenceValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup, including a missing profile id, is passed to h.a.a_2.b
        // instead of propagating, which can leave the screen only partly set up.
        try {
            super.onCreate(savedInstanceState);

            // Injection must come first because the very next steps use entityManager.
            android.a.b.a_2.a_3.p().inject(this);
            final Bundle args = getArguments();
            // getArguments is assumed to be non-null; a fragment created without arguments fails
            // here and ends in the catch.
            if (args.containsKey("extra_profile_id")) {
                profile = entityManager.findById(DBProfile.class, args.getLong("extra_profile_id"));
            } else {
                throw new IllegalStateException("Profile ID is not set!");
            }
            // Each profile gets its own preferences file named after its id, so id 7 uses "7".
            // This must run before inflation so the inflated preferences read and write that file.
            getPreferenceManager().setSharedPreferencesName(String.valueOf(profile.getId()));
            addPreferencesFromResource(R.xml.profile_settings_fragment);

            getActivity().setTitle(R.string.common_stb_settings);
            final int size = HelperRegistry.getHelpers().size();
            final List<String> models = new ArrayList<>(size);
            final List<String> modelNames = new ArrayList<>(size);
            // Keys and titles are added in the same callback, so index i of models and of
            // modelNames always describe the same helper, in registry order.
            com.a.a.d_2.a(HelperRegistry.getHelpers()).a(helper -> {
            }).b(helper -> {
                models.add(helper.getKey());
                modelNames.add(helper.getTitle());
            });
            ListPreference stbModel = (ListPreference) findPreference("stb_model");
            stbModel.setOnPreferenceChangeListener(new StbModelChangeListener(this));
            stbModel.setEntryValues(models.toArray(new CharSequence[models.size()]));
            stbModel.setEntries(modelNames.toArray(new CharSequence[modelNames.size()]));

            // A stored model that no helper offers is replaced by the first registered model.
            if (!models.contains(profile.getStbModel())) {
                profile.setStbModel(models.get(0));
            }
            stbModel.setValue(profile.getStbModel());
            // Cascades from the selected model to its firmware list, and from there to the
            // user-agent and resolution lists.
            updateFirmwareEntries(stbModel.getValue());
            // The firmware_settings group is editable only when the firmware is "custom";
            // onSharedPreferenceChanged keeps this in step later.
            setFirmwareSettingsEnabled(profile.getFirmware().equals("custom"));

            final Preference installButton = findPreference("install_portal_button");
            if (installButton != null) {
                // Turns the button into install or remove depending on whether the portal
                // directory already exists.
                updateInstallButton(installButton);
            }

            Preference portalUrl = findPreference(PORTAL_URL);
            if (portalUrl != null) {
                portalUrl.setOnPreferenceChangeListener(new AlwaysAcceptChangeListener2());
            }

            final Preference resetDeviceId = findPreference("reset_device_id_btn");
            if (resetDeviceId != null) {
                // The reset listener is bound to this fragment so a click can reach its
                // package-private methods.
                resetDeviceId.setOnPreferenceClickListener(new ResetDeviceIdClickListener(this));
            }

            final Preference macAddress = findPreference("mac_address");
            if (macAddress != null) {
                macAddress.setOnPreferenceChangeListener(new AlwaysAcceptChangeListener());
            }

            // Enable or disable the device ID fields according to the stored settings
            updateDeviceFieldsState(getPreferenceManager().getSharedPreferences());

            // Each key in preferenceKeys is handed to a LockOptionCallback bound to this fragment.
            com.a.a.d_2.a(preferenceKeys).b(new LockOptionCallback(this));
            // Hiding not needed settings to show only supported ones.
            com.a.a.d_2.a(pathsToRemove).a((c_2<String, String[]>) path -> path.split("/")).b(new PreferenceRemover(this));

        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Makes the button a toggle. If the profile's webroot directory exists, it becomes a remove
     * button; otherwise it becomes an install button. Either way it gets a new click listener
     * bound to that directory. It always returns true, and the click listeners pass that back as
     * the click result.
     */
    private boolean updateInstallButton(final Preference preference) {
        final File webrootDirectory = new File(StorageVfsProvider.webrootDirectory(getActivity(), profile.getName()));
        if (webrootDirectory.exists()) {
            preference.setTitle(R.string.btn_remove_internal_portal);
            preference.setSummary(R.string.btn_remove_internal_portal_summary);
            preference.setOnPreferenceClickListener(new RemovePortalClickListener(this, webrootDirectory, preference));
        } else {
            preference.setTitle(R.string.btn_install_internal_portal);
            preference.setSummary(R.string.btn_install_internal_portal_summary);
            preference.setOnPreferenceClickListener(new InstallPortalClickListener(this, webrootDirectory, preference));
        }
        return true;
    }

    /**
     * Passes the directory to org.apache.commons.b.b_2.a. An IOException goes to h.a.a_2.b, and
     * the button is refreshed in both cases, so it switches to install only if the directory is
     * really gone.
     */
    final boolean removeInternalPortal(File webrootDirectory, Preference preference) {
        try {
            org.apache.commons.b.b_2.a(webrootDirectory);
        } catch (IOException e) {
            h.a.a_2.b(e);
        }
        return updateInstallButton(preference);
    }

    /**
     * Opens a chooser limited to .tar.gz, .tar and .tgz files; the picked archive goes to
     * UnpackCallback, which unpacks it into webrootDirectory. The button is refreshed right after
     * show(), before any archive is picked or unpacked, so at that point it still reads install.
     */
    final boolean installInternalPortal(final File webrootDirectory, Preference preference) {
        FileChooserDialog unpacker = new FileChooserDialog(getActivity(), new File(Environment.getExternalStorageDirectory() + "//DIR//"), new String[]{".tar.gz", ".tar", ".tgz"});
        unpacker.getSelectionSubject().a(new UnpackCallback(this, unpacker, webrootDirectory));
        unpacker.show();
        return updateInstallButton(preference);
    }

    /**
     * Clears the seed and saves the profile, then regenerates the shown ids from an empty seed. In
     * updateDeviceIds that selects the MAC-based or plain mode.
     */
    final void resetProfile() {
        profile.setDeviceIdSeed("");
        profile.update();
        updateDeviceIds("");
    }

    /**
     * Rebuilds the firmware list and its dependents for the new model; returning true lets the new
     * value be saved.
     */
    final boolean onStbModelChanged(Object newValue) {
        return updateFirmwareEntries((String) newValue);
    }

    /**
     * Rebuilds the user-agent and resolution lists from helper.b() for the newly picked firmware
     * key, and always accepts the change.
     */
    final boolean onFirmwareChanged(com.a.a.c_2<ScanHelper> helper, Object firmwareKey) {
        updateUserAgents2(helper.b(), (String) firmwareKey);
        updateDisplayResolutions(helper.b(), (String) firmwareKey);
        return true;
    }

    /**
     * Fills the user_agent list with the ids as values and the agent strings as labels, as the
     * helper gives them for the profile class of the firmware matching firmwareKey. It keeps the
     * profile's stored choice if that is offered. When findFirmwareEntry's result leads to the
     * else branch, the list is cleared and the profile is left untouched.
     */
    private boolean updateUserAgents2(ScanHelper helper, String firmwareKey) {
        ListPreference userAgents2 = (ListPreference) findPreference("user_agent");
        List<String> keys = new ArrayList<>();
        List<String> userAgents = new ArrayList<>();

        if (helper != null) {
            com.a.a.c_2<Map.Entry<String, DeviceProfileGroup>> entry = findFirmwareEntry(helper, firmwareKey);
            if (entry.c()) {
                com.a.a.d_2.a(helper.getUserAgents(entry.b().getValue().getProfileClass())).a(ua -> {
                }).b(ua -> {
                    keys.add(ua.getId());
                    userAgents.add(ua.getUserAgent());
                });
            } else {
                clearEntries(userAgents2);
                return true;
            }
        }
        userAgents2.setEntryValues(keys.toArray(new CharSequence[keys.size()]));
        userAgents2.setEntries(userAgents.toArray(new CharSequence[userAgents.size()]));

        // A missing or no-longer-offered choice falls back to the first key. For example, a stored
        // "ua3" with keys [ua1, ua2] becomes "ua1".
        if (profile.getUserAgent2() == null || !keys.contains(profile.getUserAgent2()))
            profile.setUserAgent2(keys.get(0));
        userAgents2.setValue(profile.getUserAgent2());
        return true;
    }

    /**
     * Finds the entry in the helper's firmware map whose key equals firmwareKey. A null
     * firmwareKey never matches because equals is called on the entry key.
     */
    private static com.a.a.c_2<Map.Entry<String, DeviceProfileGroup>> findFirmwareEntry(ScanHelper helper, String firmwareKey) {
        return com.a.a.d_2.a(helper.getFirmwares())
                .a((com.a.a.a.e_2<Map.Entry<String, DeviceProfileGroup>>) entry -> entry.getKey().equals(firmwareKey)).d();
    }

    /**
     * Empties both labels and values so the list offers no choices; the stored value itself is not
     * changed.
     */
    private static void clearEntries(ListPreference pref) {
        pref.setEntryValues(new String[0]);
        pref.setEntries(new String[0]);
    }

    /**
     * Finds the helper whose key equals stbModel and rebuilds the firmware list from its firmware
     * map, with keys as values and descriptions as labels. It then keeps the profile's firmware if
     * offered, otherwise the first key, and cascades to user agents and resolutions. It always
     * returns true.
     */
    private boolean updateFirmwareEntries(String stbModel) {
        ListPreference firmwarePreference = (ListPreference) findPreference("firmware");
        com.a.a.c_2<ScanHelper> findResult = com.a.a.d_2.a(HelperRegistry.getHelpers()).a((com.a.a.a.e_2<ScanHelper>) helper -> helper.getKey().equals(stbModel)).d();

        // With no helper for this model, the firmware list is emptied.
        if (!findResult.c()) {
            firmwarePreference.setEntryValues(new String[0]);
            firmwarePreference.setEntries(new String[0]);
            updateUserAgents2(null, profile.getFirmware());
        } else {
            (new Object[1])[0] = findResult.b();
            final int size = findResult.b().getFirmwares().size();
            final List<String> firmwareKeys = new ArrayList<>(size);
            final List<String> firmwareVerbose = new ArrayList<>(size);
            com.a.a.d_2.a(findResult.b().getFirmwares()).a(entry -> {
            }).b(entry -> {
                firmwareKeys.add(entry.getKey());
                firmwareVerbose.add(entry.getValue().getDescription());
            });
            // A new listener is bound on every rebuild, so later firmware changes use this model's
            // lookup result.
            firmwarePreference.setOnPreferenceChangeListener(new FirmwareChangeListener(this, findResult));
            firmwarePreference.setEntryValues(firmwareKeys.toArray(new CharSequence[firmwareKeys.size()]));
            firmwarePreference.setEntries(firmwareVerbose.toArray(new CharSequence[firmwareVerbose.size()]));

            // For example, a stored firmware that this model lacks is replaced by the model's
            // first firmware key before the dependent lists are built.
            if (profile.getFirmware() == null || !firmwareKeys.contains(profile.getFirmware())) {
                profile.setFirmware(firmwareKeys.get(0));
            }
            firmwarePreference.setValue(profile.getFirmware());

            updateUserAgents2(findResult.b(), firmwarePreference.getValue());
            updateDisplayResolutions(findResult.b(), firmwarePreference.getValue());
        }
        return true;
    }

    /**
     * Fills the display_resolution list from the helper's resolution map for the firmware's
     * profile class. The keys are lower-cased to serve as values and the map values serve as
     * labels, so {"720P": "1280x720"} offers the value "720p".
     */
    private boolean updateDisplayResolutions(ScanHelper helper, String firmwareKey) {
        ListPreference displayResolution = (ListPreference) findPreference("display_resolution");
        List<String> resolutionFormats = new ArrayList<>();
        List<String> displayResolutions = new ArrayList<>();
        String defaultResolution = null;

        if (helper != null) {
            com.a.a.c_2<Map.Entry<String, DeviceProfileGroup>> entry = findFirmwareEntry(helper, firmwareKey);
            if (entry.c()) {
                final Map<String, String> map = helper.getDisplayResolutions(entry.b().getValue().getProfileClass());
                // The helper's default is used as given, without lower-casing or checking it
                // against the offered keys.
                defaultResolution = helper.getDefaultResolution();
                com.a.a.d_2.a(map).a(e -> {
                }).b(e -> {
                    resolutionFormats.add(e.getKey().toLowerCase());
                    displayResolutions.add(e.getValue());
                });
            } else {
                clearEntries(displayResolution);
                return true;
            }
        }
        displayResolution.setEntryValues(resolutionFormats.toArray(new CharSequence[resolutionFormats.size()]));
        displayResolution.setEntries(displayResolutions.toArray(new CharSequence[displayResolutions.size()]));

        // The stored value is compared with the lower-cased keys. When it is missing or not
        // offered, the helper's default is used if non-null, otherwise the first key.
        if (profile.getDisplayResolution() == null || !resolutionFormats.contains(profile.getDisplayResolution())) {
            profile.setDisplayResolution(defaultResolution == null ? resolutionFormats.get(0) : defaultResolution);
        }
        displayResolution.setValue(profile.getDisplayResolution());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so preference changes are observed only while the fragment is
        // resumed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops callbacks from reaching the fragment while it
        // is paused.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A key with no matching preference leaves pref null; the default branch then throws in
        // setSummary, and that is caught there.
        Preference pref = findPreference(key);

        // Get preference value
        try {
            // The value is read as a string first. A boolean throws ClassCastException and becomes
            // "TRUE" or "FALSE", and any other type becomes "".
            preferenceValue = sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            try {
                boolean b = sharedPreferences.getBoolean(key, false);
                preferenceValue = b ? "TRUE" : "FALSE";
            } catch (ClassCastException e1) {
                preferenceValue = "";
            }
        }

        switch (key) {
            case "firmware":
                setFirmwareSettingsEnabled(sharedPreferences.getString(key, "").equals("custom"));
                break;
            case "device_id_seed":
                // The seed is trimmed, so a seed of only spaces counts as empty and switches back
                // to automatic generation.
                final String deviceIdSeed = sharedPreferences.getString(key, "").trim();
                updateDeviceIds(deviceIdSeed);
                break;
            case "use_mac_based_device_id":
            case "send_device_id":
            case "device_custom_dev_id2":
                // Any of these three switches changes which device-id fields are editable.
                updateDeviceFieldsState(sharedPreferences);
                break;
            case "media_player":
                // Player settings reach the running app only when this profile is the one
                // currently in use.
                if (isCurrentProfileActive()) {
                    final String player = sharedPreferences.getString("media_player", "exo");
                    playerFactory.selectPlayer(player).activate();
                    appSettings.getProfile().setKey(player);
                }
                break;
            case "media_player_per_channel":
                if (isCurrentProfileActive()) {
                    final boolean favorite = sharedPreferences.getBoolean("media_player_per_channel", false);
                    appSettings.getProfile().setFavorite(favorite);
                }
                break;
            default:
                try {
                    // Every other key shows its text value as the summary; a boolean shows "TRUE"
                    // or "FALSE".
                    pref.setSummary(preferenceValue);
                } catch (Exception e) {
                    h.a.a_2.b(e);
                }
                break;
        }
    }

    /**
     * Compares the id of appSettings.getProfile() with this fragment's profile id; false is the
     * value used when that comparison is not made.
     */
    private boolean isCurrentProfileActive() {
        return com.a.a.c_2.b(appSettings.getProfile()).a((c_2<Channel, Boolean>) channel -> channel.getId().equals(profile.getId())).c(false);
    }

    private void setFirmwareSettingsEnabled(boolean state) {
        findPreference("firmware_settings").setEnabled(state);
    }

    /**
     * Picks the generation mode. An empty seed gives mode 1 if MAC-based ids are on and mode 0 if
     * not; a non-empty seed gives mode 2 with the seed. The results are written into the
     * device_id, device_id2 and device_signature fields.
     */
    private void updateDeviceIds(String deviceIdSeed) {
        Helpers.DeviceInfo deviceInfo;
        if (deviceIdSeed.isEmpty()) {
            if (profile.getUseMacBasedDeviceId()) {
                deviceInfo = Helpers.generateDeviceIds(getActivity(), profile, 1);
            } else {
                deviceInfo = Helpers.generateDeviceIds(getActivity(), profile, 0);
            }
        } else {
            deviceInfo = Helpers.generateDeviceIds(getActivity(), profile, 2, deviceIdSeed);
        }
        ((ExPreferenceEdit) findPreference("device_id")).setText(deviceInfo.deviceId);
        final ExPreferenceEdit deviceId2 = (ExPreferenceEdit) findPreference("device_id2");
        deviceId2.setText(deviceInfo.deviceId2);
        // The hint summary is set only when the value is empty; this method never clears it once a
        // value appears.
        if (deviceInfo.deviceId2.isEmpty()) {
            deviceId2.setSummary("Not available yet. Reload this portal first");
        }
        final ExPreferenceEdit deviceSignature = (ExPreferenceEdit) findPreference("device_signature");
        deviceSignature.setText(deviceInfo.signature);
        if (deviceInfo.signature.isEmpty()) {
            deviceSignature.setSummary("Not available yet. Reload this portal first");
        }
    }

    /**
     * All three switches default to false when unset. With send_device_id off, all four fields are
     * disabled. With it on, the checkbox is enabled, device_id is editable unless MAC-based ids
     * are used, and device_id2 and device_signature follow the custom checkbox. For example, send
     * on, MAC on and custom off leaves only the checkbox enabled.
     */
    private void updateDeviceFieldsState(SharedPreferences sharedPreferences) {
        final boolean sendDeviceId = sharedPreferences.getBoolean("send_device_id", false);
        final boolean customDeviceId2 = sharedPreferences.getBoolean("device_custom_dev_id2", false);
        final boolean useMacBasedDeviceId = sharedPreferences.getBoolean("use_mac_based_device_id", false);
        final CheckBoxPreference customDeviceCheckBox = (CheckBoxPreference) findPreference("device_custom_dev_id2");
        final ExPreferenceEdit deviceId = (ExPreferenceEdit) findPreference("device_id");
        ExPreferenceEdit deviceId2 = (ExPreferenceEdit) findPreference("device_id2");
        ExPreferenceEdit deviceSignature = (ExPreferenceEdit) findPreference("device_signature");
        if (sendDeviceId) {
            deviceId.setEnabled(!useMacBasedDeviceId);
            customDeviceCheckBox.setEnabled(true);
            deviceId2.setEnabled(customDeviceId2);
            deviceSignature.setEnabled(customDeviceId2);
        } else {
            customDeviceCheckBox.setEnabled(false);
            deviceId.setEnabled(false);
            deviceId2.setEnabled(false);
            deviceSignature.setEnabled(false);
        }
    }

    /**
     * Called once per unpacked entry name: it shows that name and advances the progress count by
     * one.
     */
    static final void updateUnpackProgress(ProgressDialog progressDialog, String fileName) throws Exception {
        progressDialog.setMessage("Unpacking " + fileName);
        progressDialog.incrementProgressBy(1);
    }

    /**
     * Static so that the shared DismissDialogListener can close any dialog without holding a
     * fragment.
     */
    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }
}
