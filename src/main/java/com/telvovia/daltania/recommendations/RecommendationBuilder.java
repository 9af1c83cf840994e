/*
 * Collects notification fields through chained setters and turns them into a Notification in
 * build(). build() adds the app logo as the large icon and puts the background image URI into the
 * extras under android.backgroundImageUri. setContext must come first, because build() reads
 * resources from the context. injectSettings is a static hook that writes a DBSettings into a
 * scheduler's settings field.
 */
package com.telvovia.daltania.recommendations;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.t;
import android.support.v4.app.v;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBSettings;

import java.io.IOException;

public final class RecommendationBuilder {

    private Context context;
    private String title;
    private String description;
    private Bitmap largeIcon;
    /**
     * Stays 0 unless setDefaultIcon is called, and build() passes it on unchanged.
     */
    private int iconResId;
    private int priority = 0;
    private String backgroundUri;
    private boolean ongoing = false;
    private PendingIntent contentIntent;
    /**
     * There is one Bundle per builder, so repeated build() calls reuse it and each call overwrites
     * the same key.
     */
    private Bundle extras = new Bundle();

    public final RecommendationBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public final RecommendationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final RecommendationBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public final RecommendationBuilder setDefaultIcon() {
        this.iconResId = R.drawable.ic_live_tv_black_18dp;
        return this;
    }

    public final RecommendationBuilder setBackgroundUri(String uri) {
        this.backgroundUri = uri;
        return this;
    }

    public final RecommendationBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public final RecommendationBuilder setContentIntent(PendingIntent pendingIntent) {
        this.contentIntent = pendingIntent;
        return this;
    }

    public final RecommendationBuilder setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public final Notification build() throws IOException {
        // Decodes the logo again on every call, and a null context throws here.
        largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_256);

        // A null backgroundUri is stored as a null value under the key rather than leaving the key
        // out.
        extras.putString("android.backgroundImageUri", backgroundUri);

        return new t(new v(context, (byte) 0)
                .b("")
                .b(ongoing)
                .a((CharSequence) title)
                .b((CharSequence) description)
                .b(priority)
                .b().a()
                .c(context.getResources().getColor(R.color.banner_background))
                .a("recommendation")
                .a(largeIcon)
                .a(iconResId)
                .a(contentIntent)
                .a(extras))
                .a();
    }

    public static void injectSettings(RecommendationScheduler recommendationScheduler, DBSettings settings) {
        // schedule() reads this field without a null check.
        recommendationScheduler.settings = settings;
    }
}
