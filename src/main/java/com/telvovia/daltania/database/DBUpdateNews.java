/*
 * Holds one localized news text for an update as a greenDAO entity, tied to its DBUpdate through
 * updateId. setDbUpdate keeps the object reference, the foreign key and the resolved-key marker in
 * step under one lock, and setDaoSession attaches the entity to a session.
 */
package com.telvovia.daltania.database;

import com.google.gson.annotations.Expose;
import com.telvovia.daltania.BaseModel;

import org.greenrobot.greendao.DaoException;

@SuppressWarnings("FieldCanBeLocal")
public class DBUpdateNews extends BaseModel {
    private Long id;

    @Expose
    private String lang;

    @Expose
    private String text;

    /**
     * Primitive long foreign key to DBUpdate; it has no plain setter and changes only through the
     * constructor or setDbUpdate.
     */
    @Expose
    private long updateId;

    private DBUpdate dbUpdate;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUpdateId() {
        return updateId;
    }

    /** Sets the to-one relationship and takes over its id as updateId. */
    public void setDbUpdate(DBUpdate dbUpdate) {
        // The foreign key cannot be null, so clearing the relation is refused rather than leaving
        // updateId stale.
        if (dbUpdate == null) {
            throw new DaoException(
                    "To-one property 'updateId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.dbUpdate = dbUpdate;
            // getId() returns a Long that is unboxed into updateId, so the DBUpdate must already
            // have an id; an unsaved one with a null id throws NullPointerException here.
            updateId = dbUpdate.getId();
            dbUpdate__resolvedKey = updateId;
        }
    }

    private transient DaoSession daoSession;

    private transient DBUpdateNewsDao myDao;

    /** Key the current dbUpdate was resolved for. */
    private transient Long dbUpdate__resolvedKey;

    /**
     * Sets updateId without a DBUpdate object, so dbUpdate stays null until setDbUpdate is called.
     */
    public DBUpdateNews(Long id, String lang, String text, long updateId) {
        this.id = id;
        this.lang = lang;
        this.text = text;
        this.updateId = updateId;
    }

    public DBUpdateNews() {
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBUpdateNewsDao() : null;
    }

}
