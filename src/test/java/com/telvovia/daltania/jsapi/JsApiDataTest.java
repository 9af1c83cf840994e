package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertEquals;

import com.telvovia.daltania.platform.util.AssetReader;
import com.telvovia.daltania.player.MediaItem;
import com.telvovia.events.LanguageLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The language list gSTB loads when it is made (from the asset, as the app's string
 * provider reads it; nothing hands the list on to the page).
 */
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
}
