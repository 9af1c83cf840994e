package com.telvovia.daltania.setup;

import android.app.Application;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.RemoteSettingsListener;
import com.telvovia.daltania.actions.RemoteKeyHandler;
import com.telvovia.daltania.database.DBPortalDataDao;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.DBUpdateSettings;
import com.telvovia.daltania.database.DaoMaster;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.migration.DatabaseUpgrader;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.api.PlaybackController;
import com.telvovia.daltania.settings.base.device.mag254.Mag254DeviceModel;

import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Opens the database (upgrading it through DatabaseUpgrader), keeps the settings row, the update
 * settings and the active profile, and gives the players their stream settings. The first start
 * creates settings row 1 with the key database, the update settings and a default profile.
 */
public class AppBootstrap implements PlaybackController {
    static final String DATABASE_NAME = "stb-emulator-db";
    /** This build's version code; its first seven digits are the key database's version. */
    static final int VERSION_CODE = 10110202;
    private static AppBootstrap instance;

    private final Application application;
    private final RemoteSettingsListener store;
    private DBSettings config;
    private DBUpdateSettings globalSettings;
    private DBProfile profile;
    private PlayerControl player;

    public AppBootstrap(Application application, RemoteSettingsListener store) {
        this.application = application;
        this.store = store;
        store.setDaoSession(new DaoMaster(new DatabaseUpgrader(application, DATABASE_NAME).getWritableDb()).newSession());
        instance = this;
        reset();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    public static DBSettings getActiveConfig() {
        return instance.config;
    }

    public static DBUpdateSettings getGlobalSettings() {
        return instance.globalSettings;
    }

    public DBSettings getConfig() {
        return config;
    }

    public DBProfile getProfile() {
        return profile;
    }

    /**
     * Reloads the settings and the active profile. A missing settings row or update settings row
     * is created; without a valid active profile the first one is taken, or a default one stored.
     */
    public void reset() {
        config = store.findById(DBSettings.class, 1L);
        if (config == null) {
            config = new DBSettings(1L, null, null, null, true, null, false, false, false, false,
                    0, "default", false, false, 0, "sensor_landscape", 5000, "", false,
                    application.getString(R.string.app_name), "", false, false, false, false, 2048, true,
                    0, 0, "default", "eng:rus:ukr", "eng", true, 0, true, false, true, true, "", 0, -1,
                    2000000, 4096, "", "ijkplayer", false, 0, true, false, "", false);
            store.insert(config);
            RemoteKeyHandler.seedKeyDatabase(store);
        }
        // A database written by an older build gets the predefined keys added since then.
        Integer version = config.getAppVersionCode();
        if (version == null || version < VERSION_CODE) {
            if (version != null) {
                RemoteKeyHandler.migrateKeyDatabase(store, version / 10);
            }
            config.setAppPrevVersionCode(version);
            config.setAppVersionCode(VERSION_CODE);
            store.update(config);
        }
        globalSettings = store.findById(DBUpdateSettings.class, 1L);
        if (globalSettings == null) {
            globalSettings = new DBUpdateSettings(1L, true, 0L, 0L, false, false, "1:2:3:4:5:6:7", "03:00");
            store.insert(globalSettings);
        }
        profile = config.getProfileId() == null ? null : store.findById(DBProfile.class, config.getProfileId());
        if (profile == null) {
            List<DBProfile> profiles = store.findAll(DBProfile.class);
            profile = profiles.isEmpty() ? createDefaultProfile() : profiles.get(0);
            if (profile.getId() == null) {
                store.insert(profile);
            }
            config.setProfileId(profile.getId());
            store.update(config);
        }
    }

    /** A new profile with default values; the caller stores it. */
    public DBProfile createDefaultProfile() {
        Random random = new Random();
        DBProfile profile = new DBProfile();
        profile.setTitle(UUID.randomUUID().toString());
        profile.setUrl("Default profile");
        profile.setStbModel(Mag254DeviceModel.getId());
        profile.setFirmware("generic");
        profile.setPortalUrlValue("");
        profile.setInternalPortalUrl("");
        profile.setMacAddress(String.format("00:1A:79:%02X:%02X:%02X", random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        profile.setDisplayResolution("1280x720");
        profile.setLanguage("en");
        profile.setTimezone(TimeZone.getDefault().getID());
        profile.setKey("auto");
        profile.setFavorite(false);
        profile.setOverwriteStreamProtocol("0");
        profile.setUdpxyEnabled(false);
        profile.setUdpxyUrl("");
        profile.setApplyCssPatches("stalker_input_patch.css");
        profile.setIsInternalPortal(false);
        profile.setUseHttpProxy(false);
        profile.setUseMacBasedDeviceId(false);
        profile.setSendDeviceId(false);
        profile.setUseCustomUserAgent(false);
        profile.setAllowEmulatorUaDetection(false);
        profile.setFixAjax(false);
        profile.setFixLocalFileScheme(false);
        profile.setFixBackgroundColor(false);
        profile.setUseAlternativeWebViewScaleMethod(false);
        profile.setUseAltStalkerAuthDialog(false);
        profile.setEnableMinistraCompatibility(false);
        profile.setExternalPlayerSendKeyEvent(false);
        profile.setExternalPlayerSendBackKeyEvent(false);
        profile.setExternalPlayerSendExitKeyEvent(false);
        profile.setExternalPlayerSendOkKeyEvent(false);
        return profile;
    }

    /** Makes the profile the active one and reloads. */
    public void selectProfile(Long id) {
        config.setProfileId(id);
        store.update(config);
        reset();
    }

    /** Deletes the profile and its portal data; deleting the active profile selects another. */
    public void deleteProfile(Long id) {
        store.deleteAll(store.findMany(PortalData.class, DBPortalDataDao.Properties.ProfileId.a(id)));
        store.deleteById(DBProfile.class, id);
        if (id.equals(config.getProfileId())) {
            config.setProfileId(null);
            reset();
        }
    }

    /** The player the settings apply to. */
    @Override
    public void register(PlayerControl player) {
        this.player = player;
    }

    /** Applies the stored aspect mode to the registered player. */
    @Override
    public void apply() {
        if (player != null) {
            player.setAspectMode(getDefaultAspectMode());
        }
    }

    @Override
    public int getDefaultAspectMode() {
        return config.getVideoAspectRatio();
    }

    @Override
    public Boolean isUdpProxyEnabled() {
        return profile.getUdpxyEnabled();
    }

    @Override
    public String getUdpProxyUrl() {
        return profile.getUdpxyUrl();
    }

    @Override
    public String getStreamProtocol() {
        return profile.getOverwriteStreamProtocol();
    }
}
