/*
 * Builds one session environment from a profile. The constructor fills the env, rdir and portal
 * stores with profile-backed keys, bind later adds the firmware's keys, and the getters hand the
 * same seven stores to the portal side. Suppliers given the profile itself, or a method reference
 * on it, read it on each query. Those given a value, such as profile.getSendDeviceId(), read it
 * once, here. Keys registered with a setter send writes back through that setter; keys with a
 * supplier only have no setter registered here.
 */
package com.telvovia.daltania.bootenv;

import android.content.Context;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.settings.SettingsStore;

/**
 * The environment of one profile's portal session: seven stores kept as portal data rows of the
 * profile, one tag each. Keys the profile or the firmware answers are registered here; any other
 * key is simply stored. env holds the environment variables (getenv / setenv), rdir the RDir
 * device queries, portal the portal preferences; the other stores start empty.
 */
public final class BootEnvConfig extends SourceHolder {
    PreferenceStore envVars;
    DBProfile device;
    DBSettings timezoneDb;
    Context appContext;

    /**
     * Field initializers run before the constructor body, so these stores already exist when the
     * keys below are put into them.
     */
    private final DatabasePrefs env = new DatabasePrefs(this, "env");
    private final DatabasePrefs rdir = new DatabasePrefs(this, "rdir");
    private final DatabasePrefs settings = new DatabasePrefs(this, "settings");
    private final DatabasePrefs storage = new DatabasePrefs(this, "storage");
    private final DatabasePrefs userData = new DatabasePrefs(this, "user_data");
    private final DatabasePrefs portal = new DatabasePrefs(this, "portal");
    private final DatabasePrefs cfg = new DatabasePrefs(this, "cfg");

    public BootEnvConfig(DBProfile profile) {
        device = profile;
        android.a.b.a_2.a_3.p().inject(this);

        env.putSupplierWithSetter("timezone_conf", ProfileTimezoneSupplier.of(profile), new PortalSaveCallback(this));
        env.putSupplierWithSetter("tvsystem", new SettingValueSupplier(this), new SettingValueSetter(this));
        env.putSupplierWithSetter("graphicres", new DisplayModeSupplier(this), DatabaseStringSetter2.of(profile));
        // The udpxy flag is read now and passed as a value, so later changes to the profile do not
        // reach this supplier. Writes go through HostBooleanSetter.
        env.putSupplierWithSetter("mc_proxy_enabled", BooleanTextSupplier.of(profile.getUdpxyEnabled()), new HostBooleanSetter(this));
        env.putSupplier("language", ProfileLanguageSupplier.of(profile));

        rdir.putSupplier("SerialNumber", ProfileSerialNumberSupplier.of(profile));
        // portal_mac below is backed by another ProfileMacAddressSupplier over the same profile,
        // so both keys read the same source.
        rdir.putSupplier("MACAddress", ProfileMacAddressSupplier.of(profile));
        rdir.putSupplier("HardwareVersion", ProfileHardwareVersionSupplier.of(profile));
        rdir.putSupplier("IPAddress", new ContextSupplier(this));

        portal.putSupplier("uuid", ProfileNameSupplier.of(profile));
        portal.putSupplier("user_agent_use_custom", UseCustomUserAgentGetter.of(profile));
        portal.putSupplier("user_agent_custom_value", CustomUserAgentGetter.of(profile));
        // Writes to user_agent_id go straight to the profile through setUserAgent2.
        portal.putSupplierWithSetter("user_agent_id", UserAgent2Getter.of(profile), profile::setUserAgent2);
        portal.putSupplier("image_date", ImageDateGetter.of(profile));
        portal.putSupplier("image_description", ImageDescriptionGetter.of(profile));
        portal.putSupplier("image_version", ImageVersionGetter.of(profile));
        portal.putSupplier("emulation_allow_ua_detection", AllowEmulatorUaDetectionGetter.of(profile));
        portal.putSupplier("portal_serial_number", SerialNumberLegacyGetter.of(profile));
        portal.putSupplier("portal_signature", DeviceSignatureLegacyGetter.of(profile));
        portal.putSupplierWithSetter("portal_device_id", ProfileDeviceIdSupplier.of(profile), ProfileDeviceIdSetter.of(profile));
        // The method reference calls getDeviceId2 on every query, unlike the BooleanTextSupplier
        // keys below, whose values are fixed at construction.
        portal.putSupplierWithSetter("portal_device_id2", profile::getDeviceId2, ProfileDeviceId2Setter.of(profile));
        portal.putSupplierWithSetter("portal_mac", ProfileMacAddressSupplier.of(profile), ProfileMacAddressSetter.of(profile));
        portal.putSupplier("portal_send_device_id", BooleanTextSupplier.of(profile.getSendDeviceId()));
        portal.putSupplier("portal_use_custom_device_id2", BooleanTextSupplier.of(profile.getDeviceCustomDevId2()));
        portal.putSupplier("hardware_version", ProfileHardwareVersionSupplier.of(profile));
        portal.putSupplier("hardware_vendor", profile::getHardwareVendor);
        portal.putSupplier("http_proxy_enabled", BooleanTextSupplier.of(profile.getUseHttpProxy()));
        portal.putSupplier("web_proxy_enabled", BooleanTextSupplier.of(profile.getWebProxyEnabled()));
    }

    /**
     * Called by the firmware driver when it attaches: the keys the firmware answers.
     */
    @Override
    public void bind(StbConfig driver) {
        // bind runs after construction, so these keys are not registered until a driver attaches.
        // The three image keys share the single ResetSetter instance as their setter.
        env.putSupplierWithSetter("Image_Date", ConfigBuildDateSupplier.of(driver), ResetSetter.INSTANCE);
        env.putSupplierWithSetter("Image_Desc", ConfigSoftwareVersionSupplier.of(driver), ResetSetter.INSTANCE);
        env.putSupplierWithSetter("Image_Version", ConfigBuildNumberSupplier.of(driver), ResetSetter.INSTANCE);
        env.putSupplier("update_url", ConfigHardwareRevisionSupplier.of(driver));
        env.putSupplier("autoupdateURL", ConfigVendorSupplier.of(driver));

        rdir.putSupplier("Model", ConfigModelNameSupplier.of(driver));
        rdir.putSupplier("ImageVersion", SecondConfigBuildNumberSupplier.of(driver));
    }

    static void noOp() {
    }

    /**
     * Each getter returns the same store on every call, so values stored through one caller are
     * seen by every other holder of this BootEnvConfig.
     */
    @Override
    public SettingsStore getEnvStore() {
        return env;
    }

    @Override
    public SettingsStore getRdirStore() {
        return rdir;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return settings;
    }

    @Override
    public SettingsStore getStorageStore() {
        return storage;
    }

    @Override
    public SettingsStore getUserDataStore() {
        return userData;
    }

    @Override
    public SettingsStore getPortalStore() {
        return portal;
    }

    @Override
    public SettingsStore getCfgStore() {
        return cfg;
    }
}
