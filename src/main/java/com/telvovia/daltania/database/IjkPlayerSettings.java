/*
 * A key-only record: the Long id can be null until set, and getId serves the implemented
 * interface. setDaoSession caches the session plus its IjkPlayerSettings DAO, setting both to null
 * for a null session.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;

public class IjkPlayerSettings extends BaseModel implements org.fourthline.cling.c.c.a.a_2 {
  private Long id;

  private transient DaoSession daoSession;

  private transient DBIjkPlayerSettingsDao myDao;

  public IjkPlayerSettings(Long id) {
    this.id = id;
  }

  public IjkPlayerSettings() {
  }

  @Override public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getIjkPlayerSettingsDao() : null;
  }
}
