/*
 * Static setters write dependencies straight into fields of AbstractPlayer (settings, activity,
 * presenter, bridge, engine, renderer) and of Engine (context, renderer, controller, subtitles,
 * settings); they must run before code that reads those fields, such as ExoPlayerAdapter's
 * constructor. Each instance holds one AbstractPlayer and acts as a callback that removes that
 * player's surface callback from the SurfaceHolder it receives.
 */
package com.telvovia.daltania.player;

import android.view.SurfaceHolder;

import com.telvovia.daltania.model.EntityFactory;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.player.api.PlaybackController;
import com.telvovia.daltania.player.api.SubtitleSource;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.playlist.api.DisplayRenderer;

public final class PlayerInjector implements com.a.a.a.b_2 {

    private final AbstractPlayer target;

    /**
     * The stored controller is what ExoPlayerAdapter's constructor registers itself with.
     */
    public static void setPlaybackController(AbstractPlayer temp, PlaybackController cont) {
        temp.settings = cont;

    }

    public static void setActivity(AbstractPlayer temp, android.app.Activity activity) {
        temp.activity = activity;
    }

    public static void setController(AbstractPlayer temp, DisplayRenderer controller) {
        temp.presenter = controller;
    }

    public static void setPlaybackListener(AbstractPlayer temp, PlaybackListener listener) {
        temp.bridge = listener;
    }

    public static void setSubtitleSource(AbstractPlayer temp, SubtitleSource subtitleSource) {
        temp.engine = subtitleSource;
    }

    public static void setMediaSourceHelper(AbstractPlayer temp, WebViewHost mediaSourceHelper2) {
        temp.renderer = mediaSourceHelper2;
    }


    public static void setContext(Engine temp, android.content.Context context) {
        temp.context = context;
    }

    public static void setComponentRenderer(Engine temp, DisplayRenderer renderer) {
        temp.renderer = renderer;
    }

    public static void setComponentController(Engine temp, PlaybackController component) {
        temp.controller = component;
    }

    public static void setComponentSubtitles(Engine temp, SubtitleSource component) {
        temp.subtitles = component;
    }

    public static void setComponentSettings(Engine temp, EntityFactory component) {
        // Engine's settings field takes an EntityFactory, unlike AbstractPlayer's settings, which
        // takes a PlaybackController.
        temp.settings = component;
    }

    PlayerInjector(final AbstractPlayer target) {
        this.target = target;
    }

    @Override
    public final void a(Object holder) {
        // A non-SurfaceHolder argument throws ClassCastException here.
        target.removeSurfaceCallback((SurfaceHolder) holder);
    }

}
