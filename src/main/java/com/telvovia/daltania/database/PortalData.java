/*
 * Stores a named string value and a tag that belong to a profile through profileId. setDbProfile
 * updates the profile object, its id and the resolved-key cache together under the object's lock,
 * whereas setParentId touches only profileId. setDaoSession caches the session and its PortalData
 * DAO.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;
import com.telvovia.daltania.model.WritableLong;

public class PortalData extends BaseModel implements WritableLong {
  @com.google.b.a.a_2
  private String name;

  @com.google.b.a.a_2
  private String value;

  @com.google.b.a.a_2
  private String tag;

  private Long id;

  private Long profileId;


  private DBProfile dbProfile;


  /**
   * Internal resolved key for dbProfile-to-one relationship.
   */
  private transient Long dbProfile__resolvedKey;

  private transient DaoSession daoSession;

  private transient DBPortalDataDao myDao;

  public PortalData() {
  }

  /**
   * Parameter order is id, tag, name, value, profileId, which differs from the field declaration
   * order.
   */
  public PortalData(Long id, String tag, String name, String value, Long profileId) {
    this.id = id;
    this.tag = tag;
    this.name = name;
    this.value = value;
    this.profileId = profileId;
  }


  public final void setDbProfile(DBProfile dbProfile) {
    synchronized (this) {
      this.dbProfile = dbProfile;
      // A null profile clears profileId; otherwise its id is copied, so a profile with id 7 sets
      // both profileId and the resolved key to 7.
      profileId = dbProfile == null ? null : dbProfile.getId();
      dbProfile__resolvedKey = profileId;
    }
  }

  public final Long getProfileId() {
    return this.profileId;
  }

  /**
   * Leaves dbProfile and dbProfile__resolvedKey as they were, so after this call they may refer to
   * a different id.
   */
  @Override public final void setParentId(Long profileId) {
    this.profileId = profileId;
  }

  public final String getValue() {
    return this.value;
  }

  public final void setValue(String value) {
    this.value = value;
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String name) {
    this.name = name;
  }

  @Override public final Long getId() {
    return this.id;
  }

  @Override public final void setId(Long id) {
    this.id = id;
  }

  public final String getTag() {
    return this.tag;
  }

  public final void setTag(String tag) {
    this.tag = tag;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getPortalDataDao() : null;
  }
}
