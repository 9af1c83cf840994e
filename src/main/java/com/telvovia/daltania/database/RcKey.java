/*
 * Describes one remote-control key binding: a key code, an action string, long-press and default
 * flags, and the id of the owning remote control. Fields are read and written through plain
 * accessors, and setDaoSession caches the session and its RcKey DAO. RemoteControl.getDbKeys loads
 * these records by remoteControlId.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;

public class RcKey extends BaseModel {

  @com.google.b.a.a_2
  private Integer key;

  @com.google.b.a.a_2
  private String action;

  /**
   * The flags are Boolean objects, so null stays distinct from false.
   */
  @com.google.b.a.a_2
  private Boolean is_long_press;

  @com.google.b.a.a_2
  private Boolean is_default;

  private Long id;

  private RemoteControl dbRemoteControl;

  /**
   * Primitive long: until set it holds 0, and RemoteControl.getDbKeys finds keys by matching this
   * value.
   */
  private long remoteControlId;

  private transient Long dbRemoteControl__resolvedKey;

  public final long getRemoteControlId() {
    return remoteControlId;
  }

  public final void setRemoteControlId(long remoteControlId) {
    this.remoteControlId = remoteControlId;
  }

  public final Boolean getIsDefault() {
    return is_default;
  }

  public final void setIsDefault(Boolean is_default) {
    this.is_default = is_default;
  }

  public final Boolean getIsLongPress() {
    return is_long_press;
  }

  public final void setIsLongPress(Boolean is_long_press) {
    this.is_long_press = is_long_press;
  }

  public final String getAction() {
    return this.action;
  }

  public final void setAction(String action) {
    this.action = action;
  }

  public final Integer getKey() {
    return this.key;
  }

  public final void setKey(Integer key) {
    this.key = key;
  }

  @Override
  public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  /**
   * Arguments follow field order, with id first and remoteControlId last.
   */
  public RcKey(Long id, Integer key, String action, Boolean is_long_press,
               Boolean is_default, long remoteControlId) {
    this.id = id;
    this.key = key;
    this.action = action;
    this.is_long_press = is_long_press;
    this.is_default = is_default;
    this.remoteControlId = remoteControlId;
  }

  public RcKey() {
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getRcKeyDao() : null;
  }

  private transient DaoSession daoSession;

  private transient DBRcKeyDao myDao;
}
