/*
 * Collects app and device properties into one shared instance that init3 builds and get returns;
 * get throws until init3 has run. The constructor reads the package name, manifest metadata,
 * locale language, android_id, installer, SIM and display info once and keeps them in final
 * fields. The app ids and the installed-since time are produced through suppliers wrapped in
 * AppContext, and the installed-since supplier is also run once AppRuntime reports it is ready.
 * getIntPref and getLongPref read the runtime preferences, fall back to the default shared
 * preferences, and copy any value found there into the runtime preferences.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Random;

public class AppProperties {

    /**
     * Display values read once at construction; both stay -1 when reading the display fails.
     */
    static final class DisplayInfo {
        final int densityDpi;
        final int shortSidePx;

        DisplayInfo(int densityDpi, int shortSidePx) {
            this.densityDpi = densityDpi;
            this.shortSidePx = shortSidePx;
        }
    }

    /**
     * Telephony values read once at construction; each is "" when the service returns null or a
     * call throws.
     */
    static final class SimInfo {
        final String networkCountry;
        final String simCountry;
        final String simOperator;

        SimInfo(String networkCountry, String simCountry, String simOperator) {
            this.networkCountry = networkCountry;
            this.simCountry = simCountry;
            this.simOperator = simOperator;
        }
    }

    /**
     * The two stored ids, each as URL-safe, unpadded Base64 text built in createAppIds.
     */
    static final class AppIdPair {
        final String scmid;
        final String newScmid;

        AppIdPair(String scmid, String newScmid) {
            this.scmid = scmid;
            this.newScmid = newScmid;
        }
    }

    /**
     * createAppIds treats an android_id equal to either of these constants as missing and
     * generates a random id instead.
     */
    private static final String NULL_DEVICE_ID = "9774d56d682e549c";
    private static final String NULL_DEVICE_ID2 = "67ef2b122f51423f";
    /**
     * Preference key for the first-seen time, stored as whole seconds since the epoch.
     */
    private final static String INSTALLED_SINCE_KEY = "installed-since";

    /**
     * Volatile so that threads calling get see the instance that init3 assigned on another thread.
     */
    private static volatile AppProperties instance;

    private final Bundle metaData;

    private volatile String packageName;

    /**
     * Its get returns an Integer, which getInstalledSince unboxes.
     */
    private final Supplier installedSinceSupplier;

    private final String installer;

    private final int versionCode;

    /**
     * Its get returns an AppIdPair, which getScmid and getNewScmid cast to.
     */
    private final Supplier idsSupplier;

    private final String androidId;
    private final String language;
    private final SimInfo simInfo;
    private final DisplayInfo displayInfo;

    static {
        AppProperties.class.getSimpleName();
    }

    /**
     * Must run before any get call, and AppContext must already hold a context; each call replaces
     * the instance with a freshly built one.
     */
    static void init3() {
        instance = new AppProperties();
    }

    // Can't instantiate this where we don't have a context
    private AppProperties() {
        Context context = AppContext.getAppContext();
        this.packageName = context.getPackageName();
        this.metaData = loadMetaData();
        // Runs with the package name before the locale, android_id and other device values are
        // read.
        AppInfo.verify(this.packageName);
        this.language = context.getResources().getConfiguration().locale.getLanguage();
        // A null android_id is stored as "", so getAndroidId never returns null.
        String s = Settings.Secure.getString(AppContext.getAppContext().getContentResolver(), "android_id");
        this.androidId = s == null ? "" : s;
        this.installer = getInstallerPackage();
        getMetaString("flavor");
        this.simInfo = createSimInfo();
        this.displayInfo = createDisplayInfo();
        this.versionCode = AppInfo.versionOf(this.packageName);
        this.idsSupplier = new AppContext(new AppIdsSupplier());
        this.installedSinceSupplier = new AppContext(new InstalledSinceSupplier());
        // Running the supplier once the runtime is ready records the first-seen time early,
        // instead of waiting for the first getInstalledSince call.
        AppRuntime.getInstance().onReady(new Runnable() {
            @Override
            public void run() {
                installedSinceSupplier.get();
            }
        });
    }

    public static AppProperties get() {
        if (instance == null) {
            // If this is happening, we have probably forgotten to call init() on app start.
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
        return instance;
    }

    /**
     * A result of 0 means "not set": a stored 0 looks the same as a missing key, so both trigger
     * the fallback. Any exception, for example when the key holds a value of another type, also
     * gives 0.
     */
    static int getIntPref(String key) {
        SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
        int ret = 0;
        try {
            ret = prefs.getInt(key, ret);
            if (ret == 0) {
                // Fall back to the default preferences and copy the value over.
                ret = PreferenceManager.getDefaultSharedPreferences(AppContext.getAppContext()).getInt(key,
                        ret);
                // Copying the value into the runtime preferences means the next read finds it
                // there without reaching the default preferences.
                if (ret != 0) {
                    prefs.edit().putInt(key, ret).apply();
                }
            }
        } catch (Exception ignored) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Same lookup as getIntPref but for long values: 0 means missing, the default preferences are
     * the fallback, and an exception gives 0.
     */
    static long getLongPref(String key) {
        SharedPreferences prefs = AppRuntime.getInstance().getPreferences();
        long ret = 0;
        try {
            ret = prefs.getLong(key, ret);
            if (ret == 0) {
                // Fall back to the default preferences and copy the value over.
                ret = PreferenceManager.getDefaultSharedPreferences(AppContext.getAppContext()).getLong(key,
                        ret);
                if (ret != 0) {
                    prefs.edit().putLong(key, ret).apply();
                }
            }
        } catch (Exception ignored) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Gets the {@code scmid} and the {@code newscmid}. On first use they are derived from
     * Settings.Secure.ANDROID_ID, or from a locally generated random id if that is missing or one
     * of the known NULL_DEVICE_IDs, and stored in the preferences.
     */
    static AppIdPair createAppIds() {
        int scmid = getIntPref("scmid");
        long newScmid = getLongPref("newscmid");
        // Ids are created only when both stored values are 0; if either one is set, both are used
        // as stored.
        if (scmid == 0 && newScmid == 0) {
            String deviceId = "";
            // Fetch from settings
            String s = Settings.Secure.getString(AppContext.getAppContext().getContentResolver(), "android_id");
            // A null android_id or one equal to either constant leaves deviceId as "".
            if (s != null && !s.equals(NULL_DEVICE_ID) && !s.equals(NULL_DEVICE_ID2)) {
                deviceId = s;
            }
            if (deviceId.length() == 0) {
                // If the device is broken and not returning a device ID, generate a random one
                // instead.
                Random random = new Random();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    // append(int) writes the decimal digits of a number from 97 to 112, so nextInt
                    // giving 7 appends the three characters "104"; the resulting id is a string of
                    // digits.
                    sb.append(random.nextInt(16) + 97);
                }
                deviceId = sb.toString();
            }
            scmid = deviceId.hashCode();
            newScmid = AppInfo.newScmidOf(deviceId);
            // Both ids go into the runtime preferences, where getIntPref and getLongPref look
            // first on later calls.
            SharedPreferences.Editor editor = AppRuntime.getInstance().getPreferences().edit();
            editor.putInt("scmid", scmid);
            editor.putLong("newscmid", newScmid);
            editor.apply();
        }
        byte[] scmidInBytes = new byte[4];
        // The int is written big-endian, so scmid 0x01020304 gives bytes 01 02 03 04, which encode
        // as "AQIDBA".
        scmidInBytes[0] = (byte) (scmid >> 24);
        scmidInBytes[1] = (byte) (scmid >> 16);
        scmidInBytes[2] = (byte) (scmid >> 8);
        scmidInBytes[3] = (byte) scmid;
        // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_PADDING and NO_WRAP drop the
        // trailing '=' and the newline, so 4 bytes give 6 characters.
        String scmidB64 = Base64.encodeToString(scmidInBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        byte[] newScmidInBytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Unlike scmid, the long is written little-endian: byte i holds bits 8i to 8i+7, so
            // newScmid 1 gives 01 followed by seven zero bytes.
            newScmidInBytes[i] = (byte) ((newScmid >> (i << 3)) & 0xff);
        }
        String newScmidB64 = Base64.encodeToString(newScmidInBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new AppIdPair(scmidB64, newScmidB64);
    }

    /**
     * Returns the stored first-seen time in seconds, or stores the current time when none is found
     * in either preference store, so later calls return the same value.
     */
    static int createInstalledSince() {
        int installedSince = getIntPref(INSTALLED_SINCE_KEY);
        if (installedSince == 0) {
            installedSince = (int) (System.currentTimeMillis() / 1000);
            AppRuntime.getInstance().getPreferences().edit().putInt(INSTALLED_SINCE_KEY, installedSince).apply();
        }
        return installedSince;
    }

    /**
     * Returns null if the lookup throws; info.metaData can also be null when the manifest declares
     * no metadata, and the getMeta methods handle both cases.
     */
    private Bundle loadMetaData() {
        try {
            ApplicationInfo info = AppContext.getAppContext().getPackageManager().getApplicationInfo(
                    this.packageName, PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns "" when the system reports no installer or the call throws.
     */
    private String getInstallerPackage() {
        try {
            PackageManager pm = AppContext.getAppContext().getPackageManager();
            String installer = pm.getInstallerPackageName(this.packageName);
            return installer == null ? "" : installer;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * If a call throws partway through, the values already read are kept and the rest stay "".
     */
    private static SimInfo createSimInfo() {
        String networkCountry = "";
        String simCountry = "";
        String simOperator = "";
        try {
            TelephonyManager telephonyService = (TelephonyManager) AppContext.getAppContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            networkCountry = telephonyService.getNetworkCountryIso();
            networkCountry = networkCountry == null ? "" : networkCountry;
            simCountry = telephonyService.getSimCountryIso();
            simCountry = simCountry == null ? "" : simCountry;
            simOperator = telephonyService.getSimOperator();
            simOperator = simOperator == null ? "" : simOperator;
        } catch (Exception ignored) {
        }
        return new SimInfo(networkCountry, simCountry, simOperator);
    }

    /**
     * If anything throws, values not yet assigned stay -1.
     */
    private static DisplayInfo createDisplayInfo() {
        int densityDpi = -1;
        int shortSidePx = -1;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManagerService = (WindowManager) AppContext.getAppContext().getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = windowManagerService.getDefaultDisplay();
            display.getMetrics(dm);
            densityDpi = dm.densityDpi;
            // The shorter side is divided by the density factor; for example, 1080x1920 pixels at
            // density 3.0 gives 360.
            shortSidePx = (int) (Math.min(dm.heightPixels, dm.widthPixels) / dm.density);
        } catch (Exception ignored) {
        }
        return new DisplayInfo(densityDpi, shortSidePx);
    }

    /**
     * Returns null when there is no metadata or the key has no String value.
     */
    public final String getMetaString(String key) {
        if (metaData == null) {
            return null;
        } else {
            return metaData.getString(key);
        }
    }

    /**
     * Accepts Boolean true, Integer 1, the String "1", or a String that Boolean.parseBoolean
     * accepts, such as "TRUE"; anything else, including a missing key, gives false.
     */
    public final boolean getMetaBoolean(String key) {
        if (metaData == null) {
            return false;
        }
        Object obj = metaData.get(key);
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        } else if (obj instanceof Integer) {
            return ((Integer) obj).intValue() == 1;
        } else if (obj instanceof String) {
            String s = (String) obj;
            return s.equals("1") || Boolean.parseBoolean(s);
        }
        return false;
    }

    /**
     * A String value is parsed with Integer.parseInt, so a non-numeric string throws
     * NumberFormatException to the caller; any other type gives null.
     */
    public final Integer getMetaInteger(String key) {
        if (metaData == null) {
            return null;
        }
        Object obj = metaData.get(key);
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof String) {
            String s = (String) obj;
            return Integer.parseInt(s);
        }
        return null;
    }

    public final String getPackageName2() {
        return packageName;
    }

    public final int getInstalledSince() {
        return (Integer) installedSinceSupplier.get();
    }

    /**
     * A String is parsed with Color.parseColor, for example "#FF0000" gives 0xFFFF0000, and a
     * string it cannot parse makes it throw; a missing key or other type gives 0.
     */
    public final int getMetaColor(String key) {
        if (metaData == null) {
            return 0;
        }
        Object obj = metaData.get(key);
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof String) {
            return Color.parseColor((String) obj);
        }
        return 0;
    }

    public final String getInstaller() {
        return installer;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    /**
     * Each call goes through idsSupplier, so both getters return values from the stored
     * preferences.
     */
    public final String getScmid() {
        return ((AppIdPair) idsSupplier.get()).scmid;
    }

    public final String getNewScmid() {
        return ((AppIdPair) idsSupplier.get()).newScmid;
    }

    public final String getAndroidId() {
        return androidId;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getNetworkCountry() {
        return simInfo.networkCountry;
    }

    public final String getSimCountry() {
        return simInfo.simCountry;
    }

    public final String getSimOperator() {
        return simInfo.simOperator;
    }

    public final int getDisplayDpi() {
        return displayInfo.densityDpi;
    }

    public final int getShortSidePx() {
        return displayInfo.shortSidePx;
    }

    /**
     * True only when the recorded installer package is exactly com.android.vending.
     */
    public final boolean isPlayStore() {
        return "com.android.vending".equals(getInstaller());
    }
}
