/*
 * Reacts to stalker portal traffic by matching each URL against the KNOWN_REQUESTS list. onPlay
 * takes the content id from a play-log request and gives it to the view. onRequest parses the
 * response body with Gson. Channel and movie lists replace the view's items, and a profile reply
 * with status 2 may open the stalker login screen. Every path uses the view field inherited from
 * StalkerHandler, and the login path also uses presenter.
 */
package com.telvovia.daltania.stalker.client;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvovia.daltania.activities.StalkerLoginActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.injection.JsProvider;
import com.telvovia.daltania.injection.Movie;
import com.telvovia.daltania.injection.PagedData;
import com.telvovia.daltania.injection.StatusInfo;
import com.telvovia.daltania.stalker.model.channel.Channel;
import com.telvovia.daltania.stalker.model.script.ScriptResponse;

import d.ac;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StalkerClientHandler extends StalkerHandler {

    /**
     * Captures the digits after content_id=. For example, "...&content_id=1234&..." gives 1234.
     * COMMENTS mode ignores unescaped whitespace in the pattern, and the pattern has none.
     */
    private static final Pattern CONTENT_ID_PATTERN = Pattern.compile("content_id=(\\d+)", Pattern.COMMENTS);

    private final Context context;

    private Gson gson;

    static {
        // Adds this class's keys to the list shared through StalkerHandler. Calling the static
        // isKnownRequest first initializes this class, so the keys are always present there.
        KNOWN_REQUESTS.add("?type=itv&action=get_all_channels");
        KNOWN_REQUESTS.add("?type=itv&action=get_ordered_list");
        KNOWN_REQUESTS.add("?type=vod&action=get_ordered_list");
        KNOWN_REQUESTS.add("?type=stb&action=log&real_action=play");
        KNOWN_REQUESTS.add("?type=stb&action=get_profile");
    }

    StalkerClientHandler(Context context) {
        this.context = context;
        gson = new GsonBuilder().create();
    }

    /**
     * Substring test that is true when any key occurs anywhere in the URL. For example,
     * "/portal.php?type=itv&action=get_all_channels&p=1" matches.
     */
    static boolean isKnownRequest(String url) {
        for (String request : KNOWN_REQUESTS) {
            if (url.contains(request)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPlay(String url) {
        // Visits each key contained in url. Only the play-log key has a case, so other matches do
        // nothing. Any exception is caught per key and does not reach the caller.
        com.a.a.d_2.a(KNOWN_REQUESTS).a(ChannelUrlFilter.of(url)).b(request -> {
            try {
                switch ((String) request) {
                    case "?type=stb&action=log&real_action=play":
                        // Playback request has been detected
                        final Matcher matcher = CONTENT_ID_PATTERN.matcher(url);
                        if (matcher.find()) {
                            // Digits beyond int range, such as 99999999999, throw
                            // NumberFormatException. The catch below handles it, and no content id
                            // is set.
                            final Integer contentId = Integer.valueOf(matcher.group(1));
                            view.setContentId(contentId);
                        } else {
                            // Without a content_id parameter, the view gets 0.
                            view.setContentId(Integer.valueOf(0));
                            h.a.a_2.a("Content id not found!", new Object[0]);
                        }
                        break;
                }
            } catch (Exception e) {
                h.a.a_2.b(e);
            }
        });

    }

    @Override
    public final void onRequest(ac request, String body) {
        // Both the key search and uri below use this same string form of the request.
        String requestString = request.a().a().toString();
        com.a.a.d_2.a(KNOWN_REQUESTS).a(StalkerUrlFilter.of(requestString)).b(key -> {
            String uri = request.a().a().toString();
            try {
                switch ((String) key) {
                    case "?type=itv&action=get_ordered_list":
                    case "?type=itv&action=get_all_channels":
                        // List type 1 marks channels and 2 marks movies. Items are cleared before
                        // parsing, so a body that fails to parse leaves the list empty.
                        view.setListType(1);
                        view.clearItems();
                        final Type groupType = new TypeToken<JsProvider<Channel>>() {}.getType();
                        final JsProvider<Channel> channelList = (JsProvider<Channel>) gson.fromJson(body, groupType);
                        if (channelList != null) {
                            // The channel list is taken from js.data of the reply and given to
                            // ChannelListCallback, which publishes each channel.
                            com.a.a.c_2.b(channelList)
                            .a((com.a.a.a.c_2<JsProvider<Channel>, PagedData<Channel>>) JsProvider::getJs)
                            .a((com.a.a.a.c_2<PagedData<Channel>, java.util.List<Channel>>) PagedData::getData)
                            .a(new ChannelListCallback(this));
                        } else {
                            h.a.a_2.a("Cannot parse stalker answer", new Object[0]);
                        }
                        break;
                    case "?type=vod&action=get_ordered_list":
                        view.setListType(2);
                        view.clearItems();
                        final Type vodGroupType = new TypeToken<JsProvider<Movie>>() {}.getType();
                        final JsProvider<Movie> movieList = (JsProvider<Movie>) gson.fromJson(body, vodGroupType);
                        if (movieList != null) {
                            try {
                                com.a.a.d_2.a(movieList.getJs().getData()).a(movie -> {
                                    // Uses pic when it is non-empty, otherwise the screenshot URI;
                                    // for example, a pic of "" falls back to the screenshot.
                                    final String url1 = movie.getPic() != null && !movie.getPic().isEmpty() ? movie.getPic() : movie.getScreenshotUri();
                                    view.addItem(movie.getId(), movie.getName(), url1);
                                }).b(node -> {
                                });
                            } catch (Exception e) {
                                h.a.a_2.b(e);
                            }
                        } else {
                            h.a.a_2.a("Cannot parse stalker answer", new Object[0]);
                        }
                        break;
                    case "?type=stb&action=get_profile":
                        final ScriptResponse scriptResponse = gson.fromJson(body, ScriptResponse.class);

                        // Only a js.status equal to 2 reaches PlaybackCallback, which passes this
                        // uri and request on to openStalkerLogin.
                        com.a.a.c_2.b(scriptResponse)
                            .a(ScriptResponse::getJs)
                            .a(StatusInfo::getStatus)
                            .a((com.a.a.a.e_2<Integer>) res -> res == 2)
                            .a(new PlaybackCallback(this, uri, request));
                        break;
                }
            } catch (Exception e) {
                h.a.a_2.b(e);
            }
        });
    }

    /**
     * Adds a channel to the view; a relative logo name gets the portal's logo path.
     *
     * @param c the channel
     */
    final void publishChannel(Channel c) throws Exception {
        int id = c.getId();
        String name = c.getName();
        String logo;
        if (c.getLogo() != null && !c.getLogo().isEmpty()) {
            logo = c.getLogo();
        } else {
            logo = null;
        }
        if (logo != null && !logo.startsWith("http") && !logo.startsWith("/")) {
            logo = "/stalker_portal/misc/logos/320/" + logo;
        }
        view.addItem(id, name, logo);
    }

    /**
     * Opens the stalker login screen if the profile asks for it.
     *
     * @param url the request URL
     * @param request the request whose headers are passed on
     */
    final void openStalkerLogin(String url, ac request) {
        // Does nothing unless the current profile has the alternate stalker auth dialog enabled.
        // The cast expects presenter.getProfile() to return a DBProfile.
        if (((DBProfile) presenter.getProfile()).getUseAltStalkerAuthDialog()) {
            final Intent intent = new Intent(context, StalkerLoginActivity.class);
            intent.putExtra("url", url);
            // request.a().c() is turned into JSON by a new default Gson, so the login screen
            // receives it as a String extra.
            intent.putExtra("headers", new GsonBuilder().create().toJson(request.a().c()));
            context.startActivity(intent);
        }
    }

}
