/*
 * Reads the text for "mag/languages_utf8.txt" from a StringProvider and turns each line into a
 * MediaItem, which goes to the stream's emitter through EmitterConsumer. Ids count up from 0 in
 * line order.
 */
package com.telvovia.events;

import b.b.j;
import b.b.k;

import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.player.MediaItem;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LanguageLoader {
    /**
     * Matches only a whole line of the form "word","text". For example, "en","English" gives group
     * 1 as en and group 0 as the full line.
     */
    private static final Pattern languageLinePattern = Pattern.compile("\\A\"(\\w+)\",\"(.*?)\"\\Z");

    public static k<MediaItem> loadLanguages(StringProvider provider) {
        return k.a((b.b.m<MediaItem>) emitter -> {
            // The file is read inside the emitter, so nothing is loaded until the stream is
            // subscribed.
            String data = provider.translate("mag/languages_utf8.txt");
            AtomicInteger id = new AtomicInteger(0);
            // The split accepts both \n and \r\n line endings.
            com.a.a.d_2 items = com.a.a.d_2.a(data.split("\\r?\\n")).a(line -> {
            }).a((com.a.a.a.c_2<String, MediaItem>) line -> {
                Matcher matcher = languageLinePattern.matcher(line);
                // Every line consumes an id, matched or not, so a malformed line becomes an
                // "unknown" item with no fields but still shifts the ids of later lines.
                return matcher.find()
                        ? new MediaItem(id.getAndIncrement(), matcher.group(1),
                        new String[]{matcher.group(0), matcher.group(1)})
                        : new MediaItem(id.getAndIncrement(), "unknown", new String[0]);
            });
            items.b(EmitterConsumer.wrap(emitter));
            emitter.H_();
        }).a((com.a.a.a.b_2<j>) disposable -> {
        });
    }
}
