/*
 * Storage contract for Persistable records and per-owner key-value settings. Records are found by
 * id, by org.b.a.d.j conditions or in bulk, and are inserted, updated, saved and deleted; settings
 * are read with a fallback through getValue and written through putValue, which also receives the
 * SqlPreferences and its listener list.
 */
package com.telvovia.daltania.model;

import android.content.SharedPreferences;

import com.telvovia.daltania.prefs.SqlPreferences;

import java.util.List;
import java.util.Map;

public interface PreferenceStore {
    void clearCache();

    <T extends Persistable> void deleteAll(Class<T> cls);

    <E extends Persistable> void delete(E entity);

    <T extends Persistable> void deleteById(Class<T> cls, Long l);

    org.b.a.a.a_2 getSession();

    org.b.a.c_2 getDao();

    <T extends Persistable> T findById(Class<T> cls, Long l);

    <T extends Persistable> T findFirst(Class<T> cls, org.b.a.d.j condition, org.b.a.d.j... moreConditions);

    <T extends Persistable> List<T> findAll(Class<T> cls);

    <T extends Persistable> List<T> listAll(Class<T> cls);

    <T2> T2 getValue(Persistable owner, String key, T2 baseValue);

    <T extends Persistable> List<T> findMany(Class<T> cls, org.b.a.d.j condition, org.b.a.d.j... moreConditions);

    <T extends Persistable> Long insert(T entity);

    <T extends Persistable> Long update(T entity);

    <T> void putValue(Persistable owner, String key, T value, SqlPreferences preferences, List<SharedPreferences.OnSharedPreferenceChangeListener> listeners);

    <T extends Persistable> void save(T entity);

    <T extends Persistable> void deleteAll(List<T> list);

    <T extends Persistable> com.a.a.c_2<org.b.a.d.h_2<T>> observeAll(Class<T> cls);

    /**
     * Backs SqlPreferences.getAll for the given owner.
     */
    Map<String, ?> getAllValues(Persistable owner);

    /**
     * Backs SqlPreferences.contains for the given owner.
     */
    boolean hasKey(Persistable owner, String key);

    /**
     * Called by the SqlPreferences editor on commit and apply, after each put has already gone
     * through putValue.
     */
    void saveValues(Persistable owner);
}
