/*
 * Carries only a nullable Long key, exposed as getId for the implemented interface. setDaoSession
 * keeps the given session and caches its AutoPlayerSettings DAO, and passing null clears both
 * fields.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;

public class AutoPlayerSettings extends BaseModel implements org.fourthline.cling.c.c.a.a_2 {
  private Long id;

  private transient DaoSession daoSession;

  private transient DBAutoPlayerSettingsDao myDao;

  public AutoPlayerSettings(Long id) {
    this.id = id;
  }

  public AutoPlayerSettings() {
  }

  @Override public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getAutoPlayerSettingsDao() : null;
  }
}
