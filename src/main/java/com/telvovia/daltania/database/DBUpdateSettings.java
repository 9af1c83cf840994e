/*
 * Holds the update-check and auto-install preferences as one greenDAO entity: an auto-check flag,
 * last and next check times, a root-use flag, an auto-update flag, and the install days and time
 * as strings. The setters only change the in-memory object, and the class has no write method of
 * its own.
 */
package com.telvovia.daltania.database;

import com.google.gson.annotations.Expose;
import com.telvovia.daltania.BaseModel;

@SuppressWarnings("FieldCanBeLocal")
public class DBUpdateSettings extends BaseModel {

    private Long id;

    @Expose
    private Boolean auto_check_updates;

    /**
     * The last and next check timestamps are independent Long fields; setting one never recomputes
     * the other, so a scheduler updating both must write each one.
     */
    @Expose
    private Long last_check_timestamp;

    @Expose
    private Long next_check_timestamp;

    @Expose
    private Boolean use_root;

    @Expose
    private Boolean auto_update_enabled;

    /**
     * Days and time are kept as raw strings; nothing here parses or validates them.
     */
    @Expose
    private String days_to_install;

    @Expose
    private String time_to_install;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAutoCheckUpdates() {
        return auto_check_updates;
    }

    public void setAutoCheckUpdates(Boolean auto_check_updates) {
        this.auto_check_updates = auto_check_updates;
    }

    public Long getLastCheckTimestamp() {
        return last_check_timestamp;
    }

    public void setLastCheckTimestamp(Long last_check_timestamp) {
        this.last_check_timestamp = last_check_timestamp;
    }

    public Long getNextCheckTimestamp() {
        return next_check_timestamp;
    }

    public void setNextCheckTimestamp(Long next_check_timestamp) {
        this.next_check_timestamp = next_check_timestamp;
    }

    public Boolean getUseRoot() {
        return use_root;
    }

    public void setUseRoot(Boolean use_root) {
        this.use_root = use_root;
    }

    public Boolean getAutoUpdateEnabled() {
        return auto_update_enabled;
    }

    public void setAutoUpdateEnabled(Boolean auto_update_enabled) {
        this.auto_update_enabled = auto_update_enabled;
    }

    public String getDaysToInstall() {
        return days_to_install;
    }

    public void setDaysToInstall(String days_to_install) {
        this.days_to_install = days_to_install;
    }

    public String getTimeToInstall() {
        return time_to_install;
    }

    public void setTimeToInstall(String time_to_install) {
        this.time_to_install = time_to_install;
    }

    /**
     * Transient, so it is skipped by Gson's default rules and by Java serialization; it is set
     * only by setDaoSession.
     */
    private transient DaoSession daoSession;

    private transient DBUpdateSettingsDao myDao;

    /**
     * Parameters follow the field declaration order and are assigned unchanged, nulls included.
     */
    public DBUpdateSettings(Long id, Boolean auto_check_updates, Long last_check_timestamp,
            Long next_check_timestamp, Boolean use_root, Boolean auto_update_enabled,
            String days_to_install, String time_to_install) {
        this.id = id;
        this.auto_check_updates = auto_check_updates;
        this.last_check_timestamp = last_check_timestamp;
        this.next_check_timestamp = next_check_timestamp;
        this.use_root = use_root;
        this.auto_update_enabled = auto_update_enabled;
        this.days_to_install = days_to_install;
        this.time_to_install = time_to_install;
    }

    public DBUpdateSettings() {
    }

    /**
     * A null session also clears myDao, leaving the entity detached.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBUpdateSettingsDao() : null;
    }


}
