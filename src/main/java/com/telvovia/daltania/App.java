/*
 * Sets up the application process. On a non-debuggable build, onCreate stores the static instance,
 * hands a Crashlytics instance to c_2.a, builds the injection modules in a fixed order, tags an
 * analytics tracker with the app name and version, and then looks for a cache directory to put in
 * cachePath. The static accessors read the instance that onCreate stores, so they must not run
 * before it. applyLocale maps the configured language code to a Locale and applies it to both the
 * default locale and the resource configuration. Trackers are created lazily and cached per
 * TrackerId.
 */
package com.telvovia.daltania;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.Log;

import b.a.a.a.c_2;

import com.a.a.a.e_2;
import com.azad.hama.pro.iptv.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telvovia.events.RemoteSettings;
import com.telvovia.daltania.analytics.AnalyticsTracker;
import com.telvovia.daltania.api.AppLifecycle;
import com.telvovia.daltania.database.EntityFactoryImpl;
import com.telvovia.daltania.di.AppComponentImpl;
import com.telvovia.daltania.di.AppModule;
import com.telvovia.daltania.di.NullModule;
import com.telvovia.daltania.di.RetrofitModule;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.player.MediaSessionController;
import com.telvovia.daltania.injection.ContextModule;
import com.telvovia.daltania.injection.ServiceModule;
import com.telvovia.daltania.playlist.impl.PlaylistManager;
import com.telvovia.daltania.player.api.SubtitleSource;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.AppIntegrity;
import com.telvovia.daltania.webview.WebViewManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class App extends Application implements AppLifecycle {
    /**
     * Absolute path of the cache directory picked in onCreate. It stays null until then, and also
     * when every candidate fails.
     */
    public static String cachePath = null;
    /**
     * Set as the first step of onCreate, before the debuggable check, so getInstance is non-null
     * once onCreate has begun.
     */
    private static App instance;
    public Tracker appTracker;
    /**
     * Trackers cached by id and filled by getTracker; entries may hold null.
     */
    private Map<TrackerId, Tracker> trackers = new HashMap<>();

    @Deprecated
    public static App getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has stored the instance.
     */
    public static Resources getAppResources() {
        return instance.getResources();
    }

    @Override
    public void onCreate() {
        instance = this;
        // All remaining setup, super.onCreate() included, runs only when AppIntegrity.isDebuggable
        // returns false. On a debuggable build, onCreate only stores the instance.
        if (!AppIntegrity.isDebuggable(this)) {
            super.onCreate();
            c_2.a(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
            try {
                // Any exception from reading or passing the secure android_id is caught, so
                // startup continues.
                Crashlytics.b(Settings.Secure.getString(getContentResolver(), "android_id"));
            } catch (Exception e) {
                h.a.a_2.b(e);
            }
            h.a.a_2.a(new LogcatTree());
            RemoteSettingsListener settingsListener = new RemoteSettingsListener() {
                @Override
                public void onResult(RemoteSettings remoteSettings) {
                }
            };
            // The same listener instance goes to both AppBootstrap and AppModule.
            AppBootstrap bootstrap = new AppBootstrap(this, settingsListener);
            AppModule appModule = new AppModule(this, bootstrap, settingsListener);
            PlaylistManager subtitleFactory = new PlaylistManager();
            NullModule nullModule = new NullModule();
            SubtitleSource subtitleSource = new MediaSessionController(this, getString(R.string.app_name));
            // Bundles the subtitle source, PlaylistManager, the WebViewManager singleton, an
            // entity factory and the bootstrap. It is passed twice below: first with a
            // ContextModule, then with the ServiceModule.
            com.telvovia.daltania.injection.AppModule injectionModule = new com.telvovia.daltania.injection.AppModule(subtitleSource, subtitleFactory, WebViewManager.getInstance(), new EntityFactoryImpl(), bootstrap);
            android.a.b.a_2.a_3.a(injectionModule, new ContextModule(this));
            Engine player = Engine.getInstance();
            ServiceModule serviceModule = new ServiceModule(player);
            // The ServiceModule and the subtitle source share the single Engine.getInstance(), so
            // both act on the same player.
            subtitleSource.attachEngine(player);
            // The component is built from the app, retrofit, null, injection and service modules
            // created above, so each of them must exist before this call.
            android.a.b.a_2.a_3.a(AppComponentImpl.builder().appModule(appModule).retrofitModule(new RetrofitModule()).nullModule(nullModule).injectionModule(injectionModule).serviceModule(serviceModule).build());
            android.a.b.a_2.a_3.a(injectionModule, serviceModule);
            try {
                // A NameNotFoundException from this lookup is the only exception caught here. It
                // skips both the tracker setup and the AnalyticsTracker call.
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                this.appTracker = getTracker(TrackerId.APP_TRACKER);
                // getTracker can return null, hence this check.
                if (this.appTracker != null) {
                    this.appTracker.a(getString(R.string.app_name));
                    this.appTracker.b(versionName);
                    this.appTracker.b(true);
                    this.appTracker.a(true);
                    this.appTracker.b();
                }
                AnalyticsTracker.getInstance(this);
            } catch (PackageManager.NameNotFoundException e2) {
                h.a.a_2.b(e2);
            }
            try {
                // The external cache directory is tried first. The chain applies File::canWrite
                // and File::getAbsolutePath and takes null as its last argument; any exception
                // resets cachePath to null.
                cachePath = (String) com.a.a.c_2.b(getExternalCacheDir()).a((e_2<File>) File::canWrite)
                        .a((com.a.a.a.c_2<File, String>) File::getAbsolutePath).c(null);
            } catch (Exception e) {
                h.a.a_2.a(e);
                cachePath = null;
            }
            // The internal cache directory comes next. The download cache directory is tried only
            // when this attempt throws, not when it yields null.
            if (cachePath == null) {
                try {
                    cachePath = (String) com.a.a.c_2.b(getCacheDir()).a((e_2<File>) File::canWrite)
                            .a((com.a.a.a.c_2<File, String>) File::getAbsolutePath).c(null);
                } catch (Exception e) {
                    try {
                        cachePath = (String) com.a.a.c_2.b(Environment.getDownloadCacheDirectory())
                                .a((e_2<File>) File::canWrite).a((com.a.a.a.c_2<File, String>) File::getAbsolutePath)
                                .c(null);
                    } catch (Exception e1) {
                        h.a.a_2.a(e1);
                        cachePath = null;
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null or empty language. For example, "zh-TW" gives
     * Locale.TRADITIONAL_CHINESE, "zh-HK" falls to Locale.CHINA, "bn" gives bn-IN, and "fr-CA"
     * gives a locale with language "fr" only.
     */
    public final void applyLocale() {
        String language = AppBootstrap.getInstance().getConfig().getAppLanguage();
        if (language != null && !language.isEmpty()) {
            Locale locale;
            if ("zh-TW".equals(language)) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (language.startsWith("zh")) {
                locale = Locale.CHINA;
            } else if ("pt-BR".equals(language)) {
                locale = new Locale("pt", "BR");
            } else if ("bn-IN".equals(language) || language.startsWith("bn")) {
                locale = new Locale("bn", "IN");
            } else {
                // 45 is the char code of '-', so only the part before the first hyphen is kept. A
                // code without a hyphen is used whole.
                locale = new Locale(language.contains("-") ? language.substring(0, language.indexOf(45)) : language);
            }
            // A configured value of "default" keeps the current default locale rather than
            // building one whose language is "default".
            if ("default".equals(locale.getLanguage())) {
                locale = Locale.getDefault();
            }
            // Both the JVM default and the application resources are updated, so resources looked
            // up afterwards use the new locale.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        h.a.a_2.b("System is running low on memory");
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext, which precedes onCreate, so classes in secondary dex files
        // can be loaded during onCreate.
        MultiDex.install(this);
    }

    @Override
    @SuppressLint({"HardwareIds"})
    public final void checkDeviceId() {
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        if (Arrays.asList(new String[]{"6fe272e7da8789c0"}).contains(androidId)) {
        }
    }

    /**
     * Synchronized, so concurrent callers share one cached tracker. Only APP_TRACKER gets a
     * tracker from GoogleAnalytics; other ids store null, and because containsKey is checked, that
     * null is returned on later calls without a retry.
     */
    private synchronized Tracker getTracker(TrackerId trackerId) {
        if (!this.trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker = null;
            if (trackerId == TrackerId.APP_TRACKER) {
                tracker = analytics.g();
            }
            this.trackers.put(trackerId, tracker);
        }
        return this.trackers.get(trackerId);
    }

    enum TrackerId {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    // Logs everything except verbose and debug messages
    static final class LogcatTree extends h.a.a_2.a_3 {
        private LogcatTree() {
        }

        @Override
        protected final void a(int priority, String tag, String message) {
            // Priorities 2 and 3 are Log.VERBOSE and Log.DEBUG; any other priority goes to
            // Log.println unchanged.
            if (priority != 2 && priority != 3) {
                Log.println(priority, tag, message);
            }
        }
    }

}
