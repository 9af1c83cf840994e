package com.telvovia.daltania;

import android.content.SharedPreferences;

import com.telvovia.daltania.database.DaoSession;
import com.telvovia.daltania.model.Persistable;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.prefs.SqlPreferences;
import com.telvovia.events.RemoteSettings;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's PreferenceStore over the greenDAO session, and the listener for remote-control
 * settings. Key/value preferences of an owner are the owner's columns, named by property.
 */
public abstract class RemoteSettingsListener implements PreferenceStore {
    private DaoSession daoSession;

    public abstract void onResult(RemoteSettings remoteSettings);

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    private org.b.a.a_2 dao(Class<?> cls) {
        return (org.b.a.a_2) daoSession.getDao(cls);
    }

    /** Forgets the entities cached by the session, so later loads read the database. */
    @Override
    public void clearCache() {
        daoSession.clear();
    }

    @Override
    public <T extends Persistable> void deleteAll(Class<T> cls) {
        dao(cls).deleteAll();
    }

    @Override
    public <E extends Persistable> void delete(E entity) {
        dao(entity.getClass()).delete(entity);
    }

    @Override
    public <T extends Persistable> void deleteById(Class<T> cls, Long id) {
        dao(cls).deleteByKey(id);
    }

    @Override
    public org.b.a.a.a_2 getSession() {
        return daoSession.p();
    }

    @Override
    public org.b.a.c_2 getDao() {
        return daoSession;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Persistable> T findById(Class<T> cls, Long id) {
        return (T) dao(cls).load(id);
    }

    @Override
    public <T extends Persistable> T findFirst(Class<T> cls, org.b.a.d.j condition, org.b.a.d.j... moreConditions) {
        List<T> list = findMany(cls, condition, moreConditions);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Persistable> List<T> findAll(Class<T> cls) {
        return (List) dao(cls).loadAll();
    }

    @Override
    public <T extends Persistable> List<T> listAll(Class<T> cls) {
        return findAll(cls);
    }

    @Override
    public <T extends Persistable> List<T> findMany(Class<T> cls, org.b.a.d.j condition, org.b.a.d.j... moreConditions) {
        return org.b.a.d.h_2.<T>a(dao(cls)).a(condition, moreConditions).b();
    }

    /** Inserts the entity and returns its new row id. */
    @Override
    public <T extends Persistable> Long insert(T entity) {
        return dao(entity.getClass()).insert(entity);
    }

    /** Writes the entity's row and returns its id. */
    @Override
    public <T extends Persistable> Long update(T entity) {
        dao(entity.getClass()).update(entity);
        return entity.getId();
    }

    /** Inserts the entity or replaces its row. */
    @Override
    public <T extends Persistable> void save(T entity) {
        dao(entity.getClass()).insertOrReplace(entity);
    }

    /** Deletes the listed entities (stale rows, rows about to be replaced). */
    @Override
    public <T extends Persistable> void deleteAll(List<T> list) {
        if (!list.isEmpty()) {
            com.a.a.d_2.a(list).a(DeleteLogger.INSTANCE).b(RecordDeleter.create(dao(list.get(0).getClass())));
        }
    }

    @Override
    public <T extends Persistable> com.a.a.c_2<org.b.a.d.h_2<T>> observeAll(Class<T> cls) {
        return com.a.a.c_2.a(org.b.a.d.h_2.<T>a(dao(cls)));
    }

    /** The owner's column named key, or baseValue when it is unset or there is no such column. */
    @Override
    @SuppressWarnings("unchecked")
    public <T2> T2 getValue(Persistable owner, String key, T2 baseValue) {
        Object value = hasKey(owner, key) ? read(field(owner, key), owner) : null;
        return value != null ? (T2) value : baseValue;
    }

    /**
     * Sets the owner's column named key, converting the value to the column's type, and tells the
     * listeners. saveValues writes the owner.
     */
    @Override
    public <T> void putValue(Persistable owner, String key, T value, SqlPreferences preferences,
                             List<SharedPreferences.OnSharedPreferenceChangeListener> listeners) {
        Field field = field(owner, key);
        try {
            field.set(owner, convert(value, field.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            listener.onSharedPreferenceChanged(preferences, key);
        }
    }

    @Override
    public Map<String, ?> getAllValues(Persistable owner) {
        Map<String, Object> values = new HashMap<>();
        for (org.greenrobot.greendao.Property property : dao(owner.getClass()).getProperties()) {
            values.put(property.name, read(field(owner, property.name), owner));
        }
        return values;
    }

    @Override
    public boolean hasKey(Persistable owner, String key) {
        return com.a.a.d_2.a(dao(owner.getClass()).getProperties()).a(new NameEqualityFilter(key)).d().c();
    }

    /** Writes the owner's row: the commit of the preferences edited through putValue. */
    @Override
    public void saveValues(Persistable owner) {
        save(owner);
    }

    private static Field field(Persistable owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field field, Persistable owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        }
        return value;
    }
}
