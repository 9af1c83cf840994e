/*
 * Describes one available app update as a greenDAO entity with version, hash, size, flavor,
 * platforms, ignore flag and creation time, plus a to-many list of DBUpdateNews texts. The news
 * list is not part of the full constructor; getDbNews loads it through the DaoSession given to
 * setDaoSession, keyed by this entity's id, and caches the result on the object.
 */
package com.telvovia.daltania.database;

import com.google.gson.annotations.Expose;
import com.telvovia.daltania.BaseModel;

import org.greenrobot.greendao.DaoException;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class DBUpdate extends BaseModel {

    private Long id;

    @Expose
    private Integer version_id;

    @Expose
    private String version_name;

    @Expose
    private String hash;

    @Expose
    private Integer update_size;

    @Expose
    private String flavor;

    @Expose
    private String platforms;

    @Expose
    private Boolean is_ignored;

    @Expose
    private Long created_at;

    /**
     * Starts null after either constructor; it is filled on the first getDbNews call or directly
     * by Gson when the JSON being read contains it.
     */
    @Expose
    private List<DBUpdateNews> dbNews;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVersionId() {
        return version_id;
    }

    /**
     * Sets version_id, not the primary key, despite the parameter being named id.
     */
    public void setVersionId(Integer id) {
        this.version_id = id;
    }

    public String getVersionName() {
        return version_name;
    }

    public void setVersionName(String version_name) {
        this.version_name = version_name;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Integer getUpdateSize() {
        return update_size;
    }

    public void setUpdateSize(Integer update_size) {
        this.update_size = update_size;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public Boolean getIsIgnored() {
        return is_ignored;
    }

    public void setIsIgnored(Boolean is_ignored) {
        this.is_ignored = is_ignored;
    }

    public Long getCreatedAt() {
        return created_at;
    }

    /** To-many relationship, resolved on first access. */
    public List<DBUpdateNews> getDbNews() {
        // Once the list is set, later calls return it without any session, so a list already
        // loaded or deserialized survives detaching.
        if (dbNews == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads can both query at the same time;
            // only the first result is kept.
            List<DBUpdateNews> dbNewsNew = daoSession.getDBUpdateNewsDao().findByUpdateId(id);
            // The second null check inside the lock ensures every caller gets back the same list
            // instance once one is stored.
            synchronized (this) {
                if (dbNews == null) {
                    dbNews = dbNewsNew;
                }
            }
        }
        return dbNews;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient DBUpdateDao myDao;

    /**
     * Leaves dbNews null, so the relation is loaded lazily and needs an attached session on first
     * access.
     */
    public DBUpdate(Long id, Integer version_id, String version_name, String hash, Integer update_size, String flavor, String platforms, Boolean is_ignored, Long created_at) {
        this.id = id;
        this.version_id = version_id;
        this.version_name = version_name;
        this.hash = hash;
        this.update_size = update_size;
        this.flavor = flavor;
        this.platforms = platforms;
        this.is_ignored = is_ignored;
        this.created_at = created_at;
    }

    public DBUpdate() {
    }

    /**
     * A null argument also clears myDao; after that, a getDbNews call that still has to load the
     * list throws DaoException.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBUpdateDao() : null;
    }

}
