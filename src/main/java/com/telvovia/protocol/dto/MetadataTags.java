/*
 * Media tag bag mapped onto JSON keys, with every field a String except the titles list; nothing
 * is parsed, so date, track and disc keep the text they were given.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MetadataTags {
    /**
     * The field name differs from its JSON key infoCurtitle.
     */
    @SerializedName("infoCurtitle")
    public String curTitle;

    @SerializedName("title")
    public String title;

    /**
     * Has no initializer, so titles stays null until it is set, unlike the list fields of the
     * response classes.
     */
    @SerializedName("titles")
    public List<String> titles;

    @SerializedName("artist")
    public String artist;

    @SerializedName("album_artist")
    public String albumArtist;

    @SerializedName("performer")
    public String performer;

    @SerializedName("composer")
    public String composer;

    @SerializedName("album")
    public String album;

    @SerializedName("date")
    public String date;

    @SerializedName("language")
    public String language;

    @SerializedName("publisher")
    public String publisher;

    @SerializedName("copyright")
    public String copyright;

    @SerializedName("encoder")
    public String encoder;

    @SerializedName("encoded_by")
    public String encodedBy;

    @SerializedName("track")
    public String track;

    @SerializedName("filename")
    public String filename;

    @SerializedName("comment")
    public String comment;

    @SerializedName("disc")
    public String disc;

    @SerializedName("genre")
    public String genre;
}
