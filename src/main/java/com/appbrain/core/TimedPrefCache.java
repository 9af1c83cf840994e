package com.appbrain.core;

import android.content.SharedPreferences;

/**
 * Keeps a value in memory and in the preferences, and fetches it again once its stored timestamp
 * is older than maxAgeMillis.
 */
public abstract class TimedPrefCache implements RefreshableValue {
    private final String timestampKey;
    private final long maxAgeMillis;
    private Object value;
    private boolean loaded;
    private boolean fetching;

    /**
     * @param prefKey The key in the preferences used to save the value and the timestamp.
     * @param maxAgeMillis The time in milliseconds after which we should query for a new value.
     */
    public TimedPrefCache(String prefKey, long maxAgeMillis) {
        // For example, prefKey "cfg" stores its timestamp under "cfg_timestamp".
        this.timestampKey = prefKey + "_timestamp";
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Reads the preferences once per instance. Both callers hold the lock.
     */
    private void ensureLoaded() {
        if (!loaded) {
            loaded = true;
            value = readValue(AppRuntime.getInstance().getPreferences());
        }
    }

    /**
     * Synchronized so value and fetching change together, as seen by refreshIfStale and get. apply
     * writes asynchronously.
     */
    private synchronized void store(Object newValue) {
        SharedPreferences.Editor editor = AppRuntime.getInstance().getPreferences().edit();
        value = newValue;
        writeValue(editor, value);
        editor.putLong(timestampKey, System.currentTimeMillis()).apply();
        // This is the only place fetching is cleared. If fetchFresh never calls back, no later
        // fetch is started.
        fetching = false;
    }

     private synchronized void refreshIfStale() {
        ensureLoaded();
        if (!fetching) {
            // A missing timestamp reads as 0, so the first check always fetches.
            long syncTime = AppRuntime.getInstance().getPreferences().getLong(timestampKey, 0);
            long now = System.currentTimeMillis();
            // A timestamp in the future, for example after the clock was set back, also counts as
            // stale. With one day max age, a value synced 25 hours ago is stale.
            if (syncTime > now || syncTime < now - maxAgeMillis) {
                // Set before fetching, so a refresh arriving before the callback does not start a
                // second fetch.
                fetching = true;
                fetchFresh(new Callback() {
                    @Override
                    public void onResult(Object newValue) {
                        store(newValue);
                    }
                });
            }
        }
    }

    /**
     * @return The cached value from the preferences or the default if none is set yet. Should be
     *         called using {@code synchronized(this)}.
     */
    protected abstract Object readValue(SharedPreferences prefs);

    /**
     * Write the freshly fetched value to the preferences. Should be
     * called using {@code synchronized(this)}.
     */
    protected abstract void writeValue(SharedPreferences.Editor editor, Object value);

    /**
     * Starts an asynchronous fetch of the fresh value. It is guaranteed to not be called again
     * until the callback has been called.
     *
     * @param callback A callback that must be called once a fresh value has been fetched.
     */
    protected abstract void fetchFresh(Callback callback);

    /**
     * Checks in the background whether the stored value is stale and, if so, fetches a fresh
     * one. {@link #get()} returns the new value once it has been stored.
     */
    @Override
    public final void refresh() {
        // Returns at once; the staleness check happens later in the posted runnable.
        AppRuntime.getInstance().post(new Runnable() {
            @Override
            public void run() {
                refreshIfStale();
            }
        });
    }

    @Override
    public final synchronized Object get() {
        // Before any fetch completes, this is the stored value or the subclass default.
        ensureLoaded();
        return value;
    }
}
