package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvovia.daltania.platform.util.AssetReader;
import com.telvovia.daltania.player.MediaItem;
import com.telvovia.daltania.webbridge.KeyEventData;
import com.telvovia.daltania.webbridge.stb.UrlSchemeId;
import com.telvovia.events.LanguageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the JS API hands the page and the player: languages (job 47), source types (35), key data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsApiDataTest {

    @Test
    public void languageListComesFromTheAssetInLineOrder() {
        List<MediaItem> languages = new ArrayList<>();
        LanguageLoader.loadLanguages(new AssetReader(RuntimeEnvironment.getApplication()))
                .a(languages::add, e -> { throw new AssertionError(e); });

        assertEquals(32, languages.size());
        assertEquals(6, languages.get(6).getId());
        assertEquals("en", languages.get(6).getName());
    }

    @Test
    public void sourceTypeFollowsTheUrlPrefix() {
        assertEquals(2, sourceType("rtp://239.1.1.1:1234"));
        assertEquals(3, sourceType("UDP://@239.1.1.1:1234"));
        assertEquals(6, sourceType("/media/UPnP/0/1/item"));
        assertEquals(7, sourceType("/media/USB-000000001-1/film.ts"));
        assertEquals(1, sourceType("/home/web/file.ts"));
        assertEquals(0, sourceType("http://host/stream.m3u8"));
    }

    private static int sourceType(String url) {
        UrlSchemeId media = new UrlSchemeId();
        media.setUrl(url);
        media.updateSourceType();
        return media.getSourceType();
    }

    @Test
    public void keyDownCodesComeFromTheKeyDownCode() throws Exception {
        JSONObject key = new JSONObject(new KeyEventData(70, 102, 70, true, false, false).toString());

        assertEquals(102, key.getInt("which"));
        assertEquals(70, key.getInt("keyCodeKeyDown"));
        assertEquals(70, key.getInt("whichKeyDown"));
        assertTrue(key.getBoolean("alt"));
    }
}
