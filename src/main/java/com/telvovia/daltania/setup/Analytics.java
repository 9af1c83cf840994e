/*
 * Sends custom events through the Answers client: the profile language under a media-player event,
 * a portal URL (also passed to AnalyticsTracker.trackScreen), and the package that installed the
 * app. One process-wide instance is built lazily against the App context. Its constructor has the
 * component injector fill the settings field, which logMediaPlayer then reads at call time.
 */
package com.telvovia.daltania.setup;

import android.common.tools.AppHelper;
import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.telvovia.daltania.App;
import com.telvovia.daltania.analytics.AnalyticsTracker;

public class Analytics {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile Analytics instance;

    private Context context;

    public static Analytics getInstance() {
        return getInstance(App.getInstance());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; once one exists, the context passed by a later call is ignored.
     */
    private static Analytics getInstance(Context ctx) {
        Analytics result = instance;
        if (result == null) {
            synchronized (Analytics.class) {
                result = instance;
                if (result == null) instance = result = new Analytics(ctx);
            }
        }
        return result;
    }

    /**
     * Filled by the injector in the constructor; logMediaPlayer reads its profile each time, so a
     * changed profile shows up in later events.
     */
    protected AppBootstrap settings;

    private Analytics(final Context ctx) {
        AppHelper.Api.getComponent().inject(this);
        this.context = ctx;
    }

    public final void logMediaPlayer() {
        Answers.getInstance()
            .logCustom(new CustomEvent("Media Player")
                    .putCustomAttribute("Media player",
                            this.settings.getProfile().getLanguage()
                    )
            );
    }

    /**
     * Static, so it can be called without building the shared instance or its injected settings.
     */
    public static void logPortalUrl(final String portalUrl) {
        AnalyticsTracker.getInstance().trackScreen(portalUrl);
        Answers.getInstance().logCustom(new CustomEvent("Portal URL")
                .putCustomAttribute("url", portalUrl));
    }

    public final void logInstaller() {
        String installerName;

        final String packgeName = this.context.getPackageName();
        installerName = this.context.getPackageManager().getInstallerPackageName(packgeName);

        // getInstallerPackageName gives null when no installer is recorded, as for an APK
        // installed by hand, so the event then carries the fixed marker instead.
        if (installerName == null) {
            installerName = "-sideload-";
        }

        Answers.getInstance().logCustom(
                new CustomEvent("Installer")
                    .putCustomAttribute("Installer", installerName)
        );
    }
}
