/*
 * Holds the schema version and a fixed list of fifteen entity tables. DevOpenHelper creates these
 * tables on a new database and, on a version change, drops and recreates them all. The constructor
 * registers each DAO class so its config lands in daoConfigMap, and every newSession passes that
 * map to a DaoSession.
 */
package com.telvovia.daltania.database;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema version and table creation for all entities; opens DaoSessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DevOpenHelper opens the database at this number. Raising it sends an existing database
     * through onUpgrade, which drops every table along with its data.
     */
    public static final int SCHEMA_VERSION = 21;

    /** Creates the tables; with ifNotExists false, an existing table makes its CREATE fail. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        org.b.a.a.a_2 database = org.b.a.a.a_2.wrap(db);
        DBProfileDao.createTable(database);
        DBSettingsDao.createTable(database);
        // Only DBUpdate, DBUpdateNews, DBUpdateSettings and DBProfileChannel receive the
        // ifNotExists flag; the other tables use the one-argument createTable.
        DBUpdateDao.createTable(database, ifNotExists);
        DBUpdateNewsDao.createTable(database, ifNotExists);
        DBUpdateSettingsDao.createTable(database, ifNotExists);
        DBPortalDataDao.createTable(database);
        DBProfileChannelDao.createTable(database, ifNotExists);
        DBRcKeyDao.createTable(database);
        DBRemoteControlDao.createTable(database);
        DBMpvPlayerSettingsDao.createTable(database);
        DBExoPlayerSettingsDao.createTable(database);
        DBIjkPlayerSettingsDao.createTable(database);
        DBInternalPlayerSettingsDao.createTable(database);
        DBExternalPlayerSettingsDao.createTable(database);
        DBAutoPlayerSettingsDao.createTable(database);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        org.b.a.a.a_2 database = org.b.a.a.a_2.wrap(db);
        DBProfileDao.dropTable(database);
        DBSettingsDao.dropTable(database);
        DBUpdateDao.dropTable(database);
        DBUpdateNewsDao.dropTable(database);
        DBUpdateSettingsDao.dropTable(database);
        DBPortalDataDao.dropTable(database);
        DBProfileChannelDao.dropTable(database);
        DBRcKeyDao.dropTable(database);
        DBRemoteControlDao.dropTable(database);
        DBMpvPlayerSettingsDao.dropTable(database);
        DBExoPlayerSettingsDao.dropTable(database);
        DBIjkPlayerSettingsDao.dropTable(database);
        DBInternalPlayerSettingsDao.dropTable(database);
        DBExternalPlayerSettingsDao.dropTable(database);
        DBAutoPlayerSettingsDao.dropTable(database);
    }

    /**
     * Each class registered here gets an entry in daoConfigMap. A DAO left out would make
     * DaoSession's lookup return null, and its clone call would then fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBProfileDao.class);
        registerDaoClass(DBSettingsDao.class);
        registerDaoClass(DBUpdateDao.class);
        registerDaoClass(DBUpdateNewsDao.class);
        registerDaoClass(DBUpdateSettingsDao.class);
        registerDaoClass(DBPortalDataDao.class);
        registerDaoClass(DBProfileChannelDao.class);
        registerDaoClass(DBRcKeyDao.class);
        registerDaoClass(DBRemoteControlDao.class);
        registerDaoClass(DBMpvPlayerSettingsDao.class);
        registerDaoClass(DBExoPlayerSettingsDao.class);
        registerDaoClass(DBIjkPlayerSettingsDao.class);
        registerDaoClass(DBInternalPlayerSettingsDao.class);
        registerDaoClass(DBExternalPlayerSettingsDao.class);
        registerDaoClass(DBAutoPlayerSettingsDao.class);
    }

    /**
     * The Session scope caches entities per session, so loading one key twice in the same session
     * returns the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * The caller picks the scope. IdentityScopeType.None gives no caching, so every load builds a
     * new object.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
