// Stand-in for the ad SDK's server settings, read from the default preferences where the server's values go.
package com.appbrain.ads;

import com.appbrain.core.AppRuntime;

final class SettingsHolder {
    static final class SingletonHolder {
        static final SettingsHolder instance = new SettingsHolder();
    }

    static String getString(String key, String defaultValue) {
        return AppRuntime.getInstance().getDefaultPrefs().getString(key, defaultValue);
    }

    static int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    static double getDouble(String key, double defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Double.parseDouble(value);
    }
}
