/*
 * Links a profile to a channel number, media player text and type, and exposes them through Entry
 * under other names. getWidth and setWidth use channel_num, getLabel and setName use media_player,
 * and getHeight and setPosition use type. setParent stores the profile object, while profileId is
 * set only by the constructor.
 */
package com.telvovia.daltania.database;

import com.telvovia.daltania.BaseModel;
import com.telvovia.daltania.model.Channel;
import com.telvovia.daltania.model.Entry;

public class ProfileChannel extends BaseModel implements Entry {

  @com.google.b.a.a_2
  private Integer channel_num;

  @com.google.b.a.a_2
  private String media_player;

  @com.google.b.a.a_2
  private Integer type;

  /**
   * profileId is a primitive long, so a row built by the no-argument constructor reports 0 here.
   */
  public final long getProfileId() {
    return profileId;
  }

  private Long id;

  private DBProfile profile;

  @com.google.b.a.a_2
  private long profileId;

  private transient Long profile__resolvedKey;

  @Override
  public final Integer getHeight() {
    return type;
  }

  @Override
  public final void setParent(Channel channel) {
    // The cast throws ClassCastException for any Channel that is not a DBProfile, and profileId is
    // not updated to match.
    profile = (DBProfile) channel;
  }

  @Override
  public final void setName(String name) {
    media_player = name;
  }

  @Override
  public final void setPosition(Integer position) {
    type = position;
  }

  public final String getMediaPlayerText() {
    return media_player;
  }


  @Override
  public final String getLabel() {
    return media_player;
  }

  @Override
  public final Integer getWidth() {
    return channel_num;
  }

  @Override
  public final void setWidth(Integer width) {
    channel_num = width;
  }

  public ProfileChannel(Long id, Integer channel_num, String media_player, Integer type,
                        long profileId) {
    this.id = id;
    this.channel_num = channel_num;
    this.media_player = media_player;
    this.type = type;
    this.profileId = profileId;
  }

  public ProfileChannel() {
  }

  @Override
  public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getProfileChannelDao() : null;
  }


  private transient DaoSession daoSession;

  private transient DBProfileChannelDao myDao;
}
