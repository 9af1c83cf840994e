/*
 * Builds one session over one database from the DaoMaster's config map. For each of the fifteen
 * entities it copies the DAO config, gives the copy an identity scope of the requested type,
 * creates the DAO with a reference back to this session, and registers it under the entity class.
 * clear empties all fifteen identity scopes at once, and the getters hand out the DAOs built here.
 * The map must hold a config for every DAO class looked up, or the constructor fails.
 */
package com.telvovia.daltania.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per entity over one database; entities attached through it load their relations lazily.
 */
public class DaoSession extends org.b.a.c_2 {
    /**
     * These are per-session copies of the configs, and clear reaches each identity scope through
     * these fields. A new entity therefore needs a field here as well as a line in clear.
     */
    private final DaoConfig dBProfileDaoConfig;
    private final DaoConfig dBSettingsDaoConfig;
    private final DaoConfig dBUpdateDaoConfig;
    private final DaoConfig dBUpdateNewsDaoConfig;
    private final DaoConfig dBUpdateSettingsDaoConfig;
    private final DaoConfig dBPortalDataDaoConfig;
    private final DaoConfig dBProfileChannelDaoConfig;
    private final DaoConfig dBRcKeyDaoConfig;
    private final DaoConfig dBRemoteControlDaoConfig;
    private final DaoConfig dBMpvPlayerSettingsDaoConfig;
    private final DaoConfig dBExoPlayerSettingsDaoConfig;
    private final DaoConfig dBIjkPlayerSettingsDaoConfig;
    private final DaoConfig dBInternalPlayerSettingsDaoConfig;
    private final DaoConfig dBExternalPlayerSettingsDaoConfig;
    private final DaoConfig dBAutoPlayerSettingsDaoConfig;

    /**
     * Created once in the constructor and returned as is by the getters, so every caller of one
     * session shares these DAO instances.
     */
    private final DBProfileDao dBProfileDao;
    private final DBSettingsDao dBSettingsDao;
    private final DBUpdateDao dBUpdateDao;
    private final DBUpdateNewsDao dBUpdateNewsDao;
    private final DBUpdateSettingsDao dBUpdateSettingsDao;
    private final DBPortalDataDao dBPortalDataDao;
    private final DBProfileChannelDao dBProfileChannelDao;
    private final DBRcKeyDao dBRcKeyDao;
    private final DBRemoteControlDao dBRemoteControlDao;
    private final DBMpvPlayerSettingsDao dBMpvPlayerSettingsDao;
    private final DBExoPlayerSettingsDao dBExoPlayerSettingsDao;
    private final DBIjkPlayerSettingsDao dBIjkPlayerSettingsDao;
    private final DBInternalPlayerSettingsDao dBInternalPlayerSettingsDao;
    private final DBExternalPlayerSettingsDao dBExternalPlayerSettingsDao;
    private final DBAutoPlayerSettingsDao dBAutoPlayerSettingsDao;

    /**
     * daoConfigMap must contain each of the fifteen DAO classes looked up below. An absent one
     * yields null from get and a NullPointerException at clone.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Java requires super(db) to come first, and the registerDao calls below rely on the
        // superclass already holding the database.
        super(db);

        // Cloning first keeps the identity scope on this session's copy. The map entry stays
        // unscoped for the next session, so two sessions never share one cache.
        dBProfileDaoConfig = daoConfigMap.get(DBProfileDao.class).clone();
        // With IdentityScopeType.Session the copy gets a cache of loaded entities; with None it
        // gets none.
        dBProfileDaoConfig.initIdentityScope(type);
        // The DAO is given this session so that entities it loads can reach the other DAOs when
        // their relations are first read.
        dBProfileDao = new DBProfileDao(new org.b.a.c.a_2(dBProfileDaoConfig), this);
        registerDao(DBProfile.class, (AbstractDao) dBProfileDao);

        dBSettingsDaoConfig = daoConfigMap.get(DBSettingsDao.class).clone();
        dBSettingsDaoConfig.initIdentityScope(type);
        dBSettingsDao = new DBSettingsDao(new org.b.a.c.a_2(dBSettingsDaoConfig), this);
        registerDao(DBSettings.class, (AbstractDao) dBSettingsDao);

        // The three update tables come next. DaoMaster creates these with the ifNotExists flag,
        // but the session sets them up exactly like the rest.
        dBUpdateDaoConfig = daoConfigMap.get(DBUpdateDao.class).clone();
        dBUpdateDaoConfig.initIdentityScope(type);
        dBUpdateDao = new DBUpdateDao(new org.b.a.c.a_2(dBUpdateDaoConfig), this);
        registerDao(DBUpdate.class, (AbstractDao) dBUpdateDao);

        dBUpdateNewsDaoConfig = daoConfigMap.get(DBUpdateNewsDao.class).clone();
        dBUpdateNewsDaoConfig.initIdentityScope(type);
        dBUpdateNewsDao = new DBUpdateNewsDao(new org.b.a.c.a_2(dBUpdateNewsDaoConfig), this);
        registerDao(DBUpdateNews.class, (AbstractDao) dBUpdateNewsDao);

        dBUpdateSettingsDaoConfig = daoConfigMap.get(DBUpdateSettingsDao.class).clone();
        dBUpdateSettingsDaoConfig.initIdentityScope(type);
        dBUpdateSettingsDao = new DBUpdateSettingsDao(new org.b.a.c.a_2(dBUpdateSettingsDaoConfig), this);
        registerDao(DBUpdateSettings.class, (AbstractDao) dBUpdateSettingsDao);

        // The portal data DAO is registered under PortalData, an entity class without the DB
        // prefix; the same holds for every entity after it.
        dBPortalDataDaoConfig = daoConfigMap.get(DBPortalDataDao.class).clone();
        dBPortalDataDaoConfig.initIdentityScope(type);
        dBPortalDataDao = new DBPortalDataDao(new org.b.a.c.a_2(dBPortalDataDaoConfig), this);
        registerDao(PortalData.class, (AbstractDao) dBPortalDataDao);

        dBProfileChannelDaoConfig = daoConfigMap.get(DBProfileChannelDao.class).clone();
        dBProfileChannelDaoConfig.initIdentityScope(type);
        dBProfileChannelDao = new DBProfileChannelDao(new org.b.a.c.a_2(dBProfileChannelDaoConfig), this);
        registerDao(ProfileChannel.class, (AbstractDao) dBProfileChannelDao);

        dBRcKeyDaoConfig = daoConfigMap.get(DBRcKeyDao.class).clone();
        dBRcKeyDaoConfig.initIdentityScope(type);
        dBRcKeyDao = new DBRcKeyDao(new org.b.a.c.a_2(dBRcKeyDaoConfig), this);
        registerDao(RcKey.class, (AbstractDao) dBRcKeyDao);

        dBRemoteControlDaoConfig = daoConfigMap.get(DBRemoteControlDao.class).clone();
        dBRemoteControlDaoConfig.initIdentityScope(type);
        dBRemoteControlDao = new DBRemoteControlDao(new org.b.a.c.a_2(dBRemoteControlDaoConfig), this);
        registerDao(RemoteControl.class, (AbstractDao) dBRemoteControlDao);

        // Six player settings DAOs follow, one per settings entity, each with its own config copy
        // and scope.
        dBMpvPlayerSettingsDaoConfig = daoConfigMap.get(DBMpvPlayerSettingsDao.class).clone();
        dBMpvPlayerSettingsDaoConfig.initIdentityScope(type);
        dBMpvPlayerSettingsDao = new DBMpvPlayerSettingsDao(new org.b.a.c.a_2(dBMpvPlayerSettingsDaoConfig), this);
        registerDao(MpvPlayerSettings.class, (AbstractDao) dBMpvPlayerSettingsDao);

        dBExoPlayerSettingsDaoConfig = daoConfigMap.get(DBExoPlayerSettingsDao.class).clone();
        dBExoPlayerSettingsDaoConfig.initIdentityScope(type);
        dBExoPlayerSettingsDao = new DBExoPlayerSettingsDao(new org.b.a.c.a_2(dBExoPlayerSettingsDaoConfig), this);
        registerDao(ExoPlayerSettings.class, (AbstractDao) dBExoPlayerSettingsDao);

        dBIjkPlayerSettingsDaoConfig = daoConfigMap.get(DBIjkPlayerSettingsDao.class).clone();
        dBIjkPlayerSettingsDaoConfig.initIdentityScope(type);
        dBIjkPlayerSettingsDao = new DBIjkPlayerSettingsDao(new org.b.a.c.a_2(dBIjkPlayerSettingsDaoConfig), this);
        registerDao(IjkPlayerSettings.class, (AbstractDao) dBIjkPlayerSettingsDao);

        dBInternalPlayerSettingsDaoConfig = daoConfigMap.get(DBInternalPlayerSettingsDao.class).clone();
        dBInternalPlayerSettingsDaoConfig.initIdentityScope(type);
        dBInternalPlayerSettingsDao = new DBInternalPlayerSettingsDao(new org.b.a.c.a_2(dBInternalPlayerSettingsDaoConfig), this);
        registerDao(InternalPlayerSettings.class, (AbstractDao) dBInternalPlayerSettingsDao);

        dBExternalPlayerSettingsDaoConfig = daoConfigMap.get(DBExternalPlayerSettingsDao.class).clone();
        dBExternalPlayerSettingsDaoConfig.initIdentityScope(type);
        dBExternalPlayerSettingsDao = new DBExternalPlayerSettingsDao(new org.b.a.c.a_2(dBExternalPlayerSettingsDaoConfig), this);
        registerDao(ExternalPlayerSettings.class, (AbstractDao) dBExternalPlayerSettingsDao);

        // This is the last of the fifteen. A new entity follows the same four steps and also needs
        // a field, a line in clear and a getter.
        dBAutoPlayerSettingsDaoConfig = daoConfigMap.get(DBAutoPlayerSettingsDao.class).clone();
        dBAutoPlayerSettingsDaoConfig.initIdentityScope(type);
        dBAutoPlayerSettingsDao = new DBAutoPlayerSettingsDao(new org.b.a.c.a_2(dBAutoPlayerSettingsDaoConfig), this);
        registerDao(AutoPlayerSettings.class, (AbstractDao) dBAutoPlayerSettingsDao);
    }

    /**
     * Empties every identity scope, so the next load of any key goes to the database and returns a
     * new object. Entity objects already handed out keep their state but are no longer the cached
     * ones.
     */
    public void clear() {
        dBProfileDaoConfig.clearIdentityScope();
        dBSettingsDaoConfig.clearIdentityScope();
        dBUpdateDaoConfig.clearIdentityScope();
        dBUpdateNewsDaoConfig.clearIdentityScope();
        dBUpdateSettingsDaoConfig.clearIdentityScope();
        dBPortalDataDaoConfig.clearIdentityScope();
        dBProfileChannelDaoConfig.clearIdentityScope();
        dBRcKeyDaoConfig.clearIdentityScope();
        dBRemoteControlDaoConfig.clearIdentityScope();
        dBMpvPlayerSettingsDaoConfig.clearIdentityScope();
        dBExoPlayerSettingsDaoConfig.clearIdentityScope();
        dBIjkPlayerSettingsDaoConfig.clearIdentityScope();
        dBInternalPlayerSettingsDaoConfig.clearIdentityScope();
        dBExternalPlayerSettingsDaoConfig.clearIdentityScope();
        dBAutoPlayerSettingsDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAOs built in the constructor; nothing is created lazily.
     */
    public DBProfileDao getDBProfileDao() {
        return dBProfileDao;
    }

    public DBSettingsDao getDBSettingsDao() {
        return dBSettingsDao;
    }

    public DBUpdateDao getDBUpdateDao() {
        return dBUpdateDao;
    }

    public DBUpdateNewsDao getDBUpdateNewsDao() {
        return dBUpdateNewsDao;
    }

    public DBUpdateSettingsDao getDBUpdateSettingsDao() {
        return dBUpdateSettingsDao;
    }

    /**
     * From here on the getter names drop the DB prefix while the fields keep it, so
     * getPortalDataDao returns dBPortalDataDao.
     */
    public DBPortalDataDao getPortalDataDao() {
        return dBPortalDataDao;
    }

    public DBProfileChannelDao getProfileChannelDao() {
        return dBProfileChannelDao;
    }

    public DBRcKeyDao getRcKeyDao() {
        return dBRcKeyDao;
    }

    public DBRemoteControlDao getRemoteControlDao() {
        return dBRemoteControlDao;
    }

    public DBMpvPlayerSettingsDao getMpvPlayerSettingsDao() {
        return dBMpvPlayerSettingsDao;
    }

    public DBExoPlayerSettingsDao getExoPlayerSettingsDao() {
        return dBExoPlayerSettingsDao;
    }

    public DBIjkPlayerSettingsDao getIjkPlayerSettingsDao() {
        return dBIjkPlayerSettingsDao;
    }

    public DBInternalPlayerSettingsDao getInternalPlayerSettingsDao() {
        return dBInternalPlayerSettingsDao;
    }

    public DBExternalPlayerSettingsDao getExternalPlayerSettingsDao() {
        return dBExternalPlayerSettingsDao;
    }

    public DBAutoPlayerSettingsDao getAutoPlayerSettingsDao() {
        return dBAutoPlayerSettingsDao;
    }
}
