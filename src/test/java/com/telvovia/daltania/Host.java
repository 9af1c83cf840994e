package com.telvovia.daltania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.pvr.MagPvrService;
import com.telvovia.daltania.setup.AppBootstrap;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of the program's start under Robolectric (Robolectric has already built App from
 * the manifest): the services MainActivity and the JS API bind, the portal URL as the active
 * profile's setting, MainActivity through onResume, and the main looper run while the app's
 * background threads work.
 */
public final class Host {
    private Host() {
    }

    /** Hands Robolectric the binders of the services the app binds, as the system would. */
    public static void bindServices() {
        bind(AndroidUpnpServiceImpl.class);
        bind(MagPvrService.class);
    }

    private static void bind(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.onBind(new Intent(app, type)));
    }

    /** Stores the portal URL in the active profile and starts MainActivity through onResume. */
    public static ActivityController<MainActivity> start(String portalUrl) {
        bindServices();
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrlValue(portalUrl);
        android.a.b.a_2.a_3.p().getAppBinding().update(profile);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper for the given time of its clock, letting background threads work. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper as idle does until done holds (at most 750 rounds, 15 s); returns done. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        return done.getAsBoolean();
    }

    /** Opens AppSettings as the intent asks (one the app started) and returns the screen it shows. */
    public static PreferenceFragment settings(Intent intent) {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    /** Opens AppSettings at the given screen, as the menus and the settings headers name it. */
    public static PreferenceFragment settings(Class<? extends PreferenceFragment> screen) {
        return settings(new Intent().putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, screen.getName()));
    }
}
