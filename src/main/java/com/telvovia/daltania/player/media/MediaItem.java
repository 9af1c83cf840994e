package com.telvovia.daltania.player.media;

import com.annimon.stream.Optional;

import java.net.URI;

/**
 * What a player is asked to play: the URL and what is known about the stream. Getters of values
 * that may be unset return Optionals.
 */
public interface MediaItem {
    void updateSourceType();

    Optional<String> getAlternateUrl();

    void setReferer(String referer);

    Optional<String> getReferer();

    void setProtocol(String protocol);

    Optional<String> getProtocol();

    void setUrl(String url);

    Optional<String> getUrl();

    void setSourceType(int type);

    int getSourceType();

    void setDuration(Long duration);

    Optional<Long> getDuration();

    void setBitrate(Long bitrate);

    void setColorDepth(Long colorDepth);

    void setResolution(String resolution);

    void setSampleFrequency(Long sampleFrequency);

    void setSize(Long size);

    void setImportUri(URI importUri);

    void setAudioChannels(Long audioChannels);

    void setPosition(Long position);

    Optional<Long> getPosition();

    void setTitle(String title);

    Optional<String> getTitle();

    void setMimeType(String mimeType);

    void setArtist(String artist);

    void setAlbum(String album);

    void setAlbumArtUrl(String url);

    Optional<String> getArtUri();

    void setTimestamp(Long timestamp);

    void setWidth(Long width);

    void setHeight(Long height);

    void setParentId(String parentId);
}
