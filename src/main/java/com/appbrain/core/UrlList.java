/*
 * Builds lists of server URLs that can be changed at runtime through preferences. The builder
 * takes a base URL and optional path suffix, preference keys and flags, and build copies them into
 * an immutable UrlList; toBuilder copies them back out for changes. getUrls reads the preferences
 * on every call, so stored values apply without rebuilding.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class UrlList {

    public static final class UrlListBuilder {

        private final String url;
        private String defaultUrl;

        /**
         * The following members allow the server to change the urls.
         */
        private String urlKey;
        /**
         * Preference key whose value replaces defaultUrl as the suffix appended to each URL.
         */
        private String defaultUrlKey;
        /**
         * Preference key for a comma-separated list that replaces the whole result and is used
         * without any suffix.
         */
        private String overrideKey;

        /**
         * See {@link #noPath()}
         */
        private boolean cacheable;

        /**
         * See {@link #setPort}
         */
        private int priority;

        /**
         * When null, getPref reads AppRuntime's default preferences instead of calling this
         * supplier.
         */
        private Supplier prefsProvider;

        /**
         * If true, we throw on non https urls.
         */
        private boolean testable;

        private UrlListBuilder(String url) {
            this.url = url;
        }

        /**
         * Set the cacheableFlag to {@code true}
         */
        public UrlListBuilder noPath() {
            this.cacheable = true;
            return this;
        }

        /**
         * @param priority
         *            The {@code priority} for the url.
         */
        public UrlListBuilder setPort(int priority) {
            // Stores the value in the priority field; getUrls does not read it.
            this.priority = priority;
            return this;
        }

        /**
         * @param defaultUrl
         *            The suffix appended to each url.
         */
        public UrlListBuilder setPath(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        /**
         * @param urlKey
         *            The key used to store and restore the url.
         */
        public UrlListBuilder setServerKey(String urlKey) {
            this.urlKey = urlKey;
            return this;
        }

        /**
         * @param defaultUrlKey
         *            The key used to store and restore the suffix.
         */
        public UrlListBuilder setPathKey(String defaultUrlKey) {
            this.defaultUrlKey = defaultUrlKey;
            return this;
        }

        public UrlList build() {
            return new UrlList(this);
        }
    }

    private final String url;
    private final String defaultUrl;
    private final int priority;
    private final boolean cacheable;

    private final String urlKey;
    private final String defaultUrlKey;
    private final String overrideKey;

    private final Supplier prefsProvider;
    private final boolean testable;

    private UrlList(UrlListBuilder builder) {
        this.url = builder.url;
        this.defaultUrl = builder.defaultUrl;
        this.priority = builder.priority;
        this.cacheable = builder.cacheable;
        this.urlKey = builder.urlKey;
        this.defaultUrlKey = builder.defaultUrlKey;
        this.overrideKey = builder.overrideKey;
        this.prefsProvider = builder.prefsProvider;
        this.testable = builder.testable;
    }

    public static UrlListBuilder builder(String url) {
        return new UrlListBuilder(url);
    }

    private List splitUrls(String str, String signatureData) {
        String[] splitted = str.split(",");
        List ret = new ArrayList(splitted.length);
        for (String s : splitted) {
            // When testable is set, every entry must start with "https", checked before the suffix
            // is added.
            if (testable && !s.startsWith("https")) {
                throw new IllegalStateException("TestableUrl does not use https: " + s);
            }
            if (signatureData != null) {
                // Appended to each url in the list; the override urls get no suffix.
                s = s + signatureData;
            }
            ret.add(s);
        }
        return ret;
    }

    private String getPref(String key, String defaultStr) {
        // A null key skips the preference lookup and returns the default directly.
        if (key == null) {
            return defaultStr;
        }
        SharedPreferences prefs = prefsProvider == null ? AppRuntime.getInstance().getDefaultPrefs()
                : (SharedPreferences) prefsProvider.get();
        return prefs.getString(key, defaultStr);
    }

    public UrlListBuilder toBuilder() {
        // Copies every field, including those no builder setter assigns, so a rebuilt UrlList
        // matches this one.
        UrlListBuilder builder = new UrlListBuilder(url);
        builder.defaultUrl = defaultUrl;
        builder.priority = priority;
        builder.cacheable = cacheable;
        builder.urlKey = urlKey;
        builder.defaultUrlKey = defaultUrlKey;
        builder.overrideKey = overrideKey;
        builder.prefsProvider = prefsProvider;
        builder.testable = testable;
        return builder;
    }

    /**
     * Gets the urls.
     */
    public List getUrls() {
        String override = getPref(overrideKey, null);
        // When no override is stored, the stored server list (or url) is split, and each entry
        // gets the stored suffix (or defaultUrl) appended.
        return override == null ? splitUrls(getPref(urlKey, url), getPref(defaultUrlKey, defaultUrl)) : splitUrls(override,
                null);
    }

    @Override
    public String toString() {
        // Returns the first URL in getUrls order, read fresh from the preferences on each call.
        return (String) getUrls().get(0);
    }
}
