/*
 * Stores just a nullable Long id, read through the interface's getId and written by setId or the
 * one-argument constructor. setDaoSession saves the session and fetches its InternalPlayerSettings
 * DAO, or sets both to null.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;

public class InternalPlayerSettings extends BaseModel implements org.fourthline.cling.c.c.a.a_2 {
  private Long id;

  private transient DaoSession daoSession;

  private transient DBInternalPlayerSettingsDao myDao;

  public InternalPlayerSettings(Long id) {
    this.id = id;
  }

  public InternalPlayerSettings() {
  }

  @Override public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getInternalPlayerSettingsDao() : null;
  }
}
