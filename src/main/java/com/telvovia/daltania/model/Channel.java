/*
 * Describes a persisted channel: title, url, logo, group, epg, user agent, referer and key can be
 * read and set; name, portal URL, language and media player are read-only here; its children are
 * WritableLong entries and Entry playlists.
 */
package com.telvovia.daltania.model;

import java.util.List;

public interface Channel extends Persistable {
    String getTitle();

    @Deprecated
    String getLegacyTitle();

    String getName();

    String getPortalUrl();

    void setFavorite(Boolean favorite);

    void setHidden(boolean hidden);

    void setKey(String str);

    void setTitle(String str);

    boolean isFavorite();

    String getUrl();

    void setUrl(String str);

    String getLogo();

    void setLogo(String str);

    String getGroup();

    void setGroup(String str);

    String getEpg();

    void setEpg(String str);

    String getUserAgent();

    void setUserAgent(String str);

    String getReferer();

    void setReferer(String str);

    String getKey();

    String getMediaPlayer();

    String getLanguage();

    Boolean getHidden();

    List<? extends WritableLong> getEntries();

    List<? extends Entry> getPlaylists();
}
