/*
 * A named remote control with a descriptor and a lazily loaded list of its key bindings. Before
 * the first getDbKeys call, the object must have received a session through setDaoSession. The
 * call then asks the RcKey DAO for keys whose remote control id equals this id and keeps that list
 * for later calls.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;

import java.util.List;

public class RemoteControl extends BaseModel {

  @com.google.b.a.a_2
  private String name;

  @com.google.b.a.a_2
  private String descriptor;

  @com.google.b.a.a_2
  private List<RcKey> dbKeys;

  private Long id;

  /**
   * Loads the keys of this remote control on first access.
   */
  public final List<RcKey> getDbKeys() {
    if (dbKeys == null) {
      DaoSession daoSession = this.daoSession;
      if (daoSession == null) {
        // Thrown only while the list is still unloaded; a list already loaded is returned even
        // without a session.
        throw new org.b.a.d_2("Entity is detached from DAO context");
      }
      List<RcKey> dbKeysNew = daoSession.getRcKeyDao().findByRemoteControlId(id);
      // The query runs outside the lock. If two calls race, only the first result is stored and
      // both return it.
      synchronized (this) {
        if (dbKeys == null) {
          dbKeys = dbKeysNew;
        }
      }
    }
    return dbKeys;
  }

  public final String getDescriptor() {
    return descriptor;
  }

  public final void setDescriptor(String descriptor) {
    this.descriptor = descriptor;
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String name) {
    this.name = name;
  }

  @Override
  public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public RemoteControl(Long id, String name, String descriptor) {
    this.id = id;
    this.name = name;
    this.descriptor = descriptor;
  }

  public RemoteControl() {
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getRemoteControlDao() : null;
  }

  private transient DaoSession daoSession;

  private transient DBRemoteControlDao myDao;
}
