/*
 * Describes one playable stream: its URL, referer, protocol, source type, duration, saved position
 * and media metadata such as bitrate, resolution, title and artwork. A source type of 0 means not
 * yet resolved. updateSourceType fills it in from the URL's scheme through SchemeMapper unless a
 * nonzero type was set explicitly. Getters wrap nullable fields in Optional, so missing values
 * reach callers as empty rather than null. toString writes a subset of the fields as a JSON
 * object.
 */
package com.telvovia.daltania.player;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

import com.annimon.stream.Optional;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvovia.daltania.player.media.MediaItem;

public class StreamDescriptor implements MediaItem {
    /**
     * Starts at 0 rather than null, so getDuration is present on a new descriptor.
     */
    private Long duration;
    /**
     * Null until set; IjkPlayer.handlePrepared seeks to it only when it is greater than 0.
     */
    private Long position;
    private Long bitrate;
    private Long colorDepth;
    private String resolution;
    private Long sampleFrequency;
    private Long size;
    private URI importUri;
    private Long audioChannels;
    /**
     * 0 means unresolved; resolveSourceType returns any other value unchanged.
     */
    private int sourceType;
    private String url;
    /**
     * Null by default, so getReferer stays empty until setReferer is called.
     */
    private String referer;
    private String protocol;
    private String title;
    private String mimeType;
    private String artist;
    private String album;
    private String albumArtUrl;
    private Long timestamp;
    private Long width;
    private Long height;
    private String parentId;

    /**
     * Private, so the public constructor always starts from an empty URL with duration 0, type 0
     * and protocol "auto".
     */
    private StreamDescriptor(String url) {
        this.referer = null;
        this.url = url;
        this.duration = 0L;
        this.sourceType = 0;
        this.protocol = "auto";
    }

    public StreamDescriptor() {
        this("");
    }

    protected int resolveSourceType() {
        if (this.sourceType != 0) {
            return this.sourceType;
        } else {
            return (Integer) Optional.ofNullable(this.url).map(String::toLowerCase).map(SchemeMapper.INSTANCE).get();
        }
    }

    @Override
    public final void updateSourceType() {
        this.sourceType = resolveSourceType();
    }

    @Override
    public String toString() {
        // Title, artist, album, referer, width, height and the other metadata are not written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", this.url);
            jsonObject.put("duration", this.duration);
            jsonObject.put("position", this.position);
            jsonObject.put("sourceType", this.sourceType);
            jsonObject.put("bitrate", this.bitrate);
            jsonObject.put("colorDepth", this.colorDepth);
            jsonObject.put("resolution", this.resolution);
            // With org.json, putting null removes the key, so resolutionX and resolutionY never
            // appear, and any field that is null is left out as well.
            jsonObject.put("resolutionX", null);
            jsonObject.put("resolutionY", null);
            jsonObject.put("sampleFrequency", this.sampleFrequency);
            jsonObject.put("size", this.size);
            jsonObject.put("importUri", this.importUri);
            jsonObject.put("nrAudioChannels", this.audioChannels);
            jsonObject.put("protocol", this.protocol);
        } catch (JSONException e) {
            // The exception is printed, and whatever was written before it is still returned.
            ThrowableExtension.printStackTrace(e);
        }

        return jsonObject.toString();
    }

    @Override
    public final Optional<String> getAlternateUrl() {
        // Always empty, since no alternate URL is stored.
        return Optional.ofNullable(null);
    }

    @Override
    public final void setReferer(String referer) {
        this.referer = referer;
    }

    @Override
    public final Optional<String> getReferer() {
        return Optional.ofNullable(this.referer);
    }

    @Override
    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public final Optional<String> getProtocol() {
        return Optional.ofNullable(this.protocol);
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final Optional<String> getUrl() {
        return Optional.ofNullable(this.url);
    }

    @Override
    public final void setSourceType(int type) {
        this.sourceType = type;
    }

    @Override
    public final int getSourceType() {
        return this.sourceType;
    }

    @Override
    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    @Override
    public final Optional<Long> getDuration() {
        return Optional.ofNullable(this.duration);
    }

    @Override
    public final void setBitrate(Long bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public final void setColorDepth(Long colorDepth) {
        this.colorDepth = colorDepth;
    }

    @Override
    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }

    @Override
    public final void setSampleFrequency(Long sampleFrequency) {
        this.sampleFrequency = sampleFrequency;
    }

    @Override
    public final void setSize(Long size) {
        this.size = size;
    }

    @Override
    public final void setImportUri(URI importUri) {
        this.importUri = importUri;
    }

    @Override
    public final void setAudioChannels(Long audioChannels) {
        this.audioChannels = audioChannels;
    }

    @Override
    public final void setPosition(Long position) {
        this.position = position;
    }

    @Override
    public final Optional<Long> getPosition() {
        return Optional.ofNullable(this.position);
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final Optional<String> getTitle() {
        return Optional.ofNullable(this.title);
    }

    @Override
    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final void setArtist(String artist) {
        this.artist = artist;
    }

    @Override
    public final void setAlbum(String album) {
        this.album = album;
    }

    @Override
    public final void setAlbumArtUrl(String url) {
        this.albumArtUrl = url;
    }

    @Override
    public final Optional<String> getArtUri() {
        return Optional.ofNullable(this.albumArtUrl);
    }

    @Override
    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Width and height are kept apart from the resolution string and are not written by toString.
     */
    @Override
    public final void setWidth(Long width) {
        this.width = width;
    }

    @Override
    public final void setHeight(Long height) {
        this.height = height;
    }

    @Override
    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
