/*
 * Stores string settings as PortalData rows selected by the id of host.device and a tag fixed at
 * construction, backed by three per-key maps filled through putCached, putSupplier and
 * putSupplierWithSetter. Every read runs through lookup, which returns "" for a null key, a failed
 * query or a key found nowhere, and the typed getters parse that string. Every write runs through
 * saveValue, which may write a row and then runs the callback step for the key. host.envVars and
 * host.device must be set before any call, since each query starts from them.
 */
package com.telvovia.daltania.bootenv;

import android.content.Context;

import com.a.a.a.b_2;
import com.a.a.a.f_2;
import com.a.a.c_2;
import com.telvovia.settings.SettingsStore;
import com.telvovia.daltania.database.DBPortalDataDao;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.PortalData;
import com.telvovia.daltania.model.PreferenceStore;

import g.b.d_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.b.a.d.h_2;

// Settings kept as portal data rows of the current profile and tag, with in-memory fallbacks
public final class DatabasePrefs implements SettingsStore {

    /**
     * Text per key from putCached; a second put for the same key replaces the first.
     */
    private final Map<String, String> textValues = new HashMap<>();
    private final Map<String, f_2<String>> supplierValues = new HashMap<>();
    /**
     * Write callbacks per key, set only by putSupplierWithSetter and read only by saveValue.
     */
    private final Map<String, b_2<String>> callbackValues = new HashMap<>();

    private final String tag;
    private final BootEnvConfig host;

    @Override
    public final Collection getKeys() {
        // Returns the names of this profile's rows for the tag only; keys held just in the
        // in-memory maps are not listed.
        g.b_2 rawValues = ((h_2) host.envVars.observeAll(PortalData.class).b())
                .a(DBPortalDataDao.Properties.ProfileId.a(host.device.getId()), DBPortalDataDao.Properties.Tag.a(tag))
                .a().f().a();
        d_2 nameGetter = (d_2<PortalData, String>) PortalData::getName;
        return (List) g.d.a_2.a(g.b_2.b(new g.c.a.e_2(rawValues, nameGetter)).c(g.c.a.k.a())).a();
    }

    DatabasePrefs(BootEnvConfig host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final String getString(String key) {
        return lookup(key);
    }

    @Override
    public final Boolean getBoolean(String key) {
        // Boolean.valueOf is true only for "true" in any letter case, so a missing key ("") or
        // "yes" reads as false.
        return Boolean.valueOf(lookup(key));
    }

    @Override
    public final Integer getInteger(String key) {
        // A missing key gives "", which Integer.valueOf rejects, so it reads as 0; for example
        // "42" gives 42 while "4.2" or "null" gives 0.
        int defValue = 0;
        try { return Integer.valueOf(lookup(key)); } catch (NumberFormatException e) { return defValue; }
    }

    @Override
    public final String getText(String key) {
        return lookup(key);
    }

    @Override
    public final Boolean getBooleanOrNull(String key) {
        return getBoolean(key);
    }

    @Override
    public final Integer getIntOrNull(String key) {
        return getInteger(key);
    }

    @Override
    public final boolean setString(String key, String value) {
        return saveValue(key, value);
    }

    @Override
    public final boolean setInteger(String key, Integer value) {
        return saveValue(key, String.valueOf(value));
    }

    @Override
    public final boolean setBoolean(String key, Boolean value) {
        return saveValue(key, String.valueOf(value));
    }

    @Override
    public final boolean clear() {
        // Deletes every row of this profile and tag (deleteAll removes the listed rows). The result
        // is always true.
        List<PortalData> data = ((h_2) host.envVars.observeAll(PortalData.class).b())
                .a(DBPortalDataDao.Properties.ProfileId.a(host.device.getId()), DBPortalDataDao.Properties.Tag.a(tag))
                .b();

        host.envVars.deleteAll(data);
        return true;
    }

    @Override
    public final boolean removeKey(String key) {
        PortalData portalData = (PortalData) ((h_2) host.envVars.observeAll(PortalData.class).b())
                .a(DBPortalDataDao.Properties.ProfileId.a(host.device.getId()),
                        DBPortalDataDao.Properties.Tag.a(tag),
                        DBPortalDataDao.Properties.Name.a(key))
                .c();

        // The row is deleted only when the query returns one; the method returns true whether or
        // not a row existed.
        if (portalData != null)
            host.envVars.delete(portalData);

        return true;
    }

    private boolean saveValue(final String key, String value) {
        c_2 delegates = c_2.b(callbackValues.get(key));

        // Written to the database when a cached value exists or no callback takes the value
        if (c_2.b(textValues.get(key)).c() || !delegates.c()) {
            try {
                c_2 data = host.envVars.observeAll(PortalData.class).a((com.a.a.a.c_2<h_2, h_2>) builder -> {
                    return builder.a(DBPortalDataDao.Properties.ProfileId.a(host.device.getId()),
                            DBPortalDataDao.Properties.Tag.a(tag),
                            DBPortalDataDao.Properties.Name.a(key));
                }).a((com.a.a.a.c_2<h_2, Object>) h_2::c);
                PortalData io;
                // An existing row is updated in place; otherwise a new row gets the device id, the
                // tag and the key before its value is set.
                if (data.c()) {
                    io = (PortalData) data.b();
                } else {
                    io = new PortalData();
                    io.setParentId(host.device.getId());
                    io.setTag(tag);
                    io.setName(key);
                }
                // String.valueOf turns a null value into the text "null", so setInteger(key, null)
                // stores "null" and a later getInteger reads it as 0.
                io.setValue(String.valueOf(value));
                host.envVars.save(io);
            } catch (IllegalArgumentException e) {
                // A failing query is only logged: the callback step below still runs and the
                // method still returns true.
                h.a.a_2.b(e);
            }
        }

        // Runs after the database step whether that step wrote, was skipped or threw
        // IllegalArgumentException.
        delegates.a(new ValueDelivery(value));
        return true;
    }

    private String lookup(String key) {
        // A null key returns "" without querying the database.
        if (key == null)
            return "";
        c_2 data;

        try {
            data = host.envVars.observeAll(PortalData.class).a((com.a.a.a.c_2<h_2, h_2>) builder -> {
                return builder.a(DBPortalDataDao.Properties.ProfileId.a(host.device.getId()),
                        DBPortalDataDao.Properties.Tag.a(tag),
                        DBPortalDataDao.Properties.Name.a(key));
            }).a((com.a.a.a.c_2<h_2, Object>) h_2::c);
        } catch (IllegalArgumentException e) {
            // A failed query is logged and read as a missing value, giving "".
            h.a.a_2.b("Cannot log data for profile: %s, tag: %s, name: %s", host.device.getId(), tag, key);
            return "";
        }

        // Database value first, then the cached text, then the registered supplier
        c_2 shadow = data.a((com.a.a.a.c_2<PortalData, String>) PortalData::getValue);
        if (!shadow.c())
            shadow = c_2.b(this.textValues.get(key));

        if (!shadow.c()) {
            shadow = c_2.b(this.supplierValues.get(key)).a((com.a.a.a.c_2<f_2<String>, Object>) f_2::a);
        }
        if (shadow.c()) {
            final String result = (String) shadow.b();
            return result;
        } else {
            h.a.a_2.b("load[%s](%s:%s) -> doesn't exist", host.device.getId(), tag, key);
            return "";
        }
    }

    public final <T> void putCached(String name, T storedValue) {
        // storedValue must be non-null because toString() is called on it.
        textValues.put(name, storedValue.toString());
    }

    public final <T> void putSupplier(String key, f_2<T> supplier) {
        // Wraps the supplier in StringValueGetter; no callback is registered, and any callback
        // stored earlier for this key stays in callbackValues.
        supplierValues.put(key, new StringValueGetter(supplier));
    }

    public final void putSupplierWithSetter(String key, f_2<String> supplier, b_2<String> callback) {
        // Stores the supplier unwrapped, so it must already yield a String, and registers the
        // callback that saveValue uses on each write of this key; a repeat call for the same key
        // replaces both.
        supplierValues.put(key, supplier);
        callbackValues.put(key, callback);
    }

    public static void injectSettings(BootEnvConfig host, PreferenceStore settings) {
        // Sets the store that every query here and PortalConfigSupplier read; it must be set
        // before any other method of this class is called.
        host.envVars = settings;
    }

    public static void injectDatabase(BootEnvConfig host, DBSettings database) {
        // Sets the object DeviceInfoSupplier reads its remote-control fields from.
        host.timezoneDb = database;
    }

    public static void injectContext(BootEnvConfig host, Context context) {
        // Sets the context that ContextSupplier and SettingsMapSupplier read on each call.
        host.appContext = context;
    }
}
