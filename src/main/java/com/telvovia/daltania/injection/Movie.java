/*
 * Describes a single video item read from JSON, with @Expose and @SerializedName tying each field
 * to a key. Most values arrive as strings, including ratings, counts and dates; only sd,
 * low_quality, id, hd, for_rent, fav and lock are Integer, and series is a list. The class is also
 * an InstanceProvider whose get() returns the AppModule's SubtitleSource, and its static
 * provideRepository does the same from an AppModule argument, which is how AppComponent and
 * ContextInjector obtain it. Only id, name, pic and screenshot_uri have getters.
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.player.api.SubtitleSource;

import java.util.ArrayList;
import java.util.List;

public final class Movie implements InstanceProvider {

    /**
     * Held as String even where the value looks numeric, so callers must parse it before comparing
     * or counting.
     */
    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("rating_mpaa")
    private String ratingMpaa;

    @Expose
    @SerializedName("high_quality")
    private String highQuality;

    /**
     * Integer rather than int, so a key missing from the JSON leaves null instead of 0.
     */
    @Expose
    @SerializedName("low_quality")
    private Integer lowQuality;

    @Expose
    @SerializedName("comments")
    private String comments;

    /**
     * Starts as an empty list, so an absent "series" key leaves it empty; an explicit JSON null
     * still replaces it with null.
     */
    @Expose
    @SerializedName("series")
    private List<Object> series = new ArrayList<>();

    @Expose
    @SerializedName("sd")
    private Integer sd;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("screenshots")
    private String screenshots;

    @Expose
    @SerializedName("kinopoisk_id")
    private String kinopoiskId;

    /**
     * Ratings and vote counts from both sources are kept as text, so ordering by them needs
     * parsing first.
     */
    @Expose
    @SerializedName("rating_kinopoisk")
    private String ratingKinopoisk;

    @Expose
    @SerializedName("rating_count_kinopoisk")
    private String ratingCountKinopoisk;

    @Expose
    @SerializedName("rating_imdb")
    private String ratingImdb;

    @Expose
    @SerializedName("rating_count_imdb")
    private String ratingCountImdb;

    @Expose
    @SerializedName("rating_last_update")
    private String ratingLastUpdate;

    /**
     * Four numbered genre slots map to separate keys cat_genre_id_1 to cat_genre_id_4 rather than
     * to one list.
     */
    @Expose
    @SerializedName("cat_genre_id_1")
    private String catGenreId1;

    @Expose
    @SerializedName("cat_genre_id_2")
    private String catGenreId2;

    @Expose
    @SerializedName("cat_genre_id_3")
    private String catGenreId3;

    @Expose
    @SerializedName("cat_genre_id_4")
    private String catGenreId4;

    private AppModule appModule;

    @SerializedName("director")
    @Expose
    private String director;

    @Expose
    @SerializedName("actors")
    private String actors;

    @Expose
    @SerializedName("year")
    private String year;

    @Expose
    @SerializedName("accessed")
    private String accessed;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("disable_for_hd_devices")
    private String disableForHdDevices;

    @Expose
    @SerializedName("added")
    private String added;

    @Expose
    @SerializedName("count")
    private String count;

    /**
     * The keys count_first_0_5 and count_second_0_5 keep their digits in the Java names
     * countFirst05 and countSecond05.
     */
    @Expose
    @SerializedName("count_first_0_5")
    private String countFirst05;

    @Expose
    @SerializedName("count_second_0_5")
    private String countSecond05;

    @Expose
    @SerializedName("vote_sound_good")
    private String voteSoundGood;

    @Expose
    @SerializedName("vote_sound_bad")
    private String voteSoundBad;

    @Expose
    @SerializedName("vote_video_good")
    private String voteVideoGood;

    @Expose
    @SerializedName("vote_video_bad")
    private String voteVideoBad;

    @Expose
    @SerializedName("rate")
    private String rate;

    @Expose
    @SerializedName("last_rate_update")
    private String lastRateUpdate;

    @Expose
    @SerializedName("for_sd_stb")
    private String forSdStb;

    @Expose
    @SerializedName("last_played")
    private String lastPlayed;

    /**
     * Integer, so getId() returns null when the JSON has no id; unboxing that into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("owner")
    private String owner;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * old_name, o_name and fname sit beside name; only name is exposed through a getter.
     */
    @Expose
    @SerializedName("old_name")
    private String oldName;

    @Expose
    @SerializedName("o_name")
    private String oName;

    @Expose
    @SerializedName("fname")
    private String fname;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("pic")
    private String pic;

    @Expose
    @SerializedName("cost")
    private String cost;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("file")
    private String file;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("protocol")
    private String protocol;

    @Expose
    @SerializedName("rtsp_url")
    private String rtspUrl;

    @Expose
    @SerializedName("censored")
    private String censored;

    @Expose
    @SerializedName("hd")
    private Integer hd;

    @Expose
    @SerializedName("volume_correction")
    private String volumeCorrection;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    @Expose
    @SerializedName("genre_id")
    private String genreId;

    @Expose
    @SerializedName("genre_id_1")
    private String genreId1;

    @Expose
    @SerializedName("genre_id_2")
    private String genreId2;

    @Expose
    @SerializedName("genre_id_3")
    private String genreId3;

    @Expose
    @SerializedName("genre_id_4")
    private String genreId4;

    @Expose
    @SerializedName("genres_str")
    private String genresStr;

    @Expose
    @SerializedName("cmd")
    private String cmd;

    @Expose
    @SerializedName("screenshot_uri")
    private String screenshotUri;

    /**
     * for_rent, fav and lock are Integer, so each reads as null rather than 0 when its key is
     * absent.
     */
    @Expose
    @SerializedName("for_rent")
    private Integer forRent;

    @Expose
    @SerializedName("fav")
    private Integer fav;

    @Expose
    @SerializedName("lock")
    private Integer lock;

    @Expose
    @SerializedName("week_and_more")
    private String weekAndMore;

    public Movie() {
    }

    @Override
    public final Object get() {
        // Returns getPreferences(), the value the AppModule constructor received as its first
        // argument.
        SubtitleSource obj = appModule.getPreferences();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    /**
     * Static form of get() that takes the module as an argument, so callers need no Movie
     * instance.
     */
    public static SubtitleSource provideRepository(AppModule appModule) {
        SubtitleSource obj = appModule.getPreferences();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPic() {
        return pic;
    }

    public final String getScreenshotUri() {
        return screenshotUri;
    }
}
