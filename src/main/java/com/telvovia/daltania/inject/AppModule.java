/*
 * Gathers the objects that the injection layer hands out. Most of them arrive through the
 * constructor, six are read from an AppComponent on every getter call, and one driver is built
 * here. Construction picks a NetPresenter for the profile's STB model and firmware. When that
 * succeeds, it takes the driver's source, registers three JsComponentInjector listeners and opens
 * a session on the given Activity. The Factory classes and ProviderComponent read the
 * package-private getters. provideDefaultConfig returns the SettingsCache singleton and touches no
 * module state.
 */
package com.telvovia.daltania.inject;

import android.app.Activity;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.di.AppComponent;
import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Source;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.net.bridge.FilterRepository;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.net.presenter.ScanHelper;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.net.presenter.NetPresenter;
import com.telvovia.daltania.net.bridge.presenter.DeviceProfileGroup;
import com.telvovia.daltania.player.SettingsCache;
import com.telvovia.daltania.player.playback.PlaybackConfig;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.upnp.model.MountRegistry;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsSessionHost;
import com.telvovia.daltania.webbridge.stb.HelperRegistry;
import com.telvovia.daltania.settings.base.BaseDeviceProvider;
import com.telvovia.daltania.settings.base.device.mag254.Mag254GenericFirmware;
import com.telvovia.daltania.bootenv.BootEnvConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.c.e.d.d_2;

public class AppModule {

    private DBSettings database;
    private DBProfile databaseHelper;
    private PlaybackListener config;
    private PreferenceStore network;
    private MountRegistry deviceInfo;
    private BaseDeviceProvider vfsManager;
    private SourceHolder vfsProvider;
    private Source pluginRegistry;
    /**
     * The six delegating getters below query this on each call, so their results are never cached
     * here.
     */
    private final AppComponent connectionRepo;
    private JsSessionHost vfsRoot;
    private final HostProvider mediaFactory;
    private final UpnpServiceProvider streamProvider;
    private final Toolbar2 scheduler;

    public AppModule(final Activity activity, final DBSettings database,
                     final DBProfile databaseHelper, final PlaybackListener config,
                     final PreferenceStore network, final MountRegistry deviceInfo,
                     final Source pluginRegistry, final AppComponent connectionRepo,
                     final HostProvider mediaFactory, final UpnpServiceProvider streamProvider,
                     final Toolbar2 scheduler) {

        this.database = database;
        this.databaseHelper = databaseHelper;
        this.config = config;
        this.network = network;
        this.deviceInfo = deviceInfo;
        this.pluginRegistry = pluginRegistry;
        this.connectionRepo = connectionRepo;
        this.mediaFactory = mediaFactory;
        this.streamProvider = streamProvider;
        this.scheduler = scheduler;
        // Runs after the plain fields are set. A null result from createVfsDriver passes the cast
        // and stays null.
        vfsManager = (BaseDeviceProvider) createVfsDriver(databaseHelper);

        // With no driver, vfsProvider and vfsRoot stay null, and so do their getters.
        if (vfsManager != null) {
            vfsProvider = vfsManager.getSource();
            // Adds one listener each for smb, file and tgz, each with its own handler object. All
            // three are added before createSession runs. The Activity is used only here and is not
            // kept.
            vfsManager.addListener(new JsComponentInjector("smb", new d_2()));
            vfsManager.addListener(new JsComponentInjector("file", new org.apache.commons.c.e.c.a_2()));
            vfsManager.addListener(new JsComponentInjector("tgz", new org.apache.commons.c.e.e.b_2()));

            vfsRoot = vfsManager.createSession(activity);
        }
    }

    // Picks the helper for the profile's STB model and builds the driver registered for its firmware.
    private static NetPresenter createVfsDriver(final DBProfile firmware) {
        // Matches each helper's getKey() against the profile's STB model with String.equals, so
        // the match is exact and case-sensitive. HelperRegistry.getDefaultHelper() is supplied as
        // the fallback.
        final ScanHelper target = com.a.a.d_2.a(HelperRegistry.getHelpers())
                .a((com.a.a.a.e_2<ScanHelper>) helper -> helper.getKey().equals(firmware.getStbModel()))
                .d()
                .c(HelperRegistry.getDefaultHelper());

        // Matches the chosen helper's firmware keys exactly against the profile's firmware string
        // and maps the entry to its DeviceProfileGroup. The result may hold no group.
        final com.a.a.c_2<DeviceProfileGroup> driverKit = com.a.a.d_2.a(target.getFirmwares())
                .a((com.a.a.a.e_2<Map.Entry>) entry -> ((String) entry.getKey()).equals(firmware.getFirmware()))
                .a((com.a.a.a.c_2<Map.Entry<String, DeviceProfileGroup>, DeviceProfileGroup>) Map.Entry::getValue)
                .d();

        NetPresenter vfsMiddleware;

        try {

            // getConstructor() finds only a public no-argument constructor. For example, a
            // firmware string with no matching key ends up with Mag254GenericFirmware.
            if (driverKit.c()) {
                vfsMiddleware = driverKit.b().getProfileClass().getConstructor().newInstance();
            } else {
                vfsMiddleware = new Mag254GenericFirmware();
            }

            // Each driver that is returned has had a BootEnvConfig attached, built from this same
            // profile.
            vfsMiddleware.attach(new BootEnvConfig(firmware));
            return vfsMiddleware;

        } catch (NoSuchMethodException e) {
            h.a.a_2.b(e);
            h.a.a_2.b("Have you declared a public constructor for class %s?", driverKit.b().getProfileClass().getName());
        } catch (final InstantiationException | IllegalAccessException | InvocationTargetException |
                NullPointerException e) {
            h.a.a_2.b(e);
        }

        // Every caught failure ends here, and the constructor is left without a driver, source or
        // session.
        return null;
    }

    final DBSettings getDatabase() {
        return database;
    }

    final DBProfile getDatabaseHelper() {
        return databaseHelper;
    }

    final PlaybackListener getConfig() {
        return config;
    }

    final PreferenceStore getNetwork() {
        return network;
    }

    final MountRegistry getDeviceInfo() {
        return deviceInfo;
    }

    final BaseDeviceProvider getVfsManager() {
        return vfsManager;
    }

    final SourceHolder getVfsProvider() {
        return vfsProvider;
    }

    /**
     * Static, so ProviderComponent calls it without going through the module instance.
     */
    static PlaybackConfig provideDefaultConfig() {
        return SettingsCache.getInstance();
    }

    final Source getPluginRegistry() {
        return pluginRegistry;
    }

    /**
     * This getter and the five after it forward to connectionRepo under different names. For
     * example, getCacheRepo returns getPlaybackStore and getVfsDriver returns getUiStore.
     */
    final FilterRepository getCacheRepo() {
        return connectionRepo.getPlaybackStore();
    }

    final CommandLauncher getCacheStore() {
        return connectionRepo.getConfigStore();
    }

    final Encoder getStorage() {
        return connectionRepo.getStorage();
    }

    final ActivityHost getVfsDriver() {
        return connectionRepo.getUiStore();
    }

    final StringProvider getCacheFactory() {
        return connectionRepo.getSchedulerStore();
    }

    final DurationParser getStorageBackend() {
        return connectionRepo.getDataStore();
    }

    final JsSessionHost getVfsRoot() {
        return vfsRoot;
    }

    final HostProvider getMediaFactory() {
        return mediaFactory;
    }

    final UpnpServiceProvider getStreamProvider() {
        return streamProvider;
    }

    final Toolbar2 getScheduler() {
        return scheduler;
    }
}
