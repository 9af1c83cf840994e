/*
 * Builds an application-level component from an AppModule and a ServiceModule, then creates
 * per-activity components that fill an AbstractPlayer's dependencies. Callers go through
 * builder(), set both modules and call build(), which refuses to continue while either module is
 * missing. newActivityComponent wraps an ActivityModule in an inner class that reads the outer
 * component's modules, so every activity component made by one AppComponent shares the same two
 * modules.
 */
package com.telvovia.daltania.injection;

import android.app.Activity;

import com.telvovia.daltania.player.AbstractPlayer;
import com.telvovia.daltania.player.PlayerInjector;

public final class AppComponent implements AppComponentContract {

    private ServiceModule serviceModule;
    private AppModule appModule;

    /**
     * Copies the modules from the builder; build() has already checked that both are set before
     * this runs.
     */
    private AppComponent(AppComponentBuilder builder) {
        this.appModule = builder.appModule;
        this.serviceModule = builder.serviceModule;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public ActivityComponent newActivityComponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    public static final class AppComponentBuilder {
        private AppModule appModule;
        private ServiceModule serviceModule;

        private AppComponentBuilder() {
        }

        /**
         * Calling either setter again replaces the module stored before; both return the builder
         * so calls can be chained.
         */
        public final AppComponentBuilder setServiceModule(ServiceModule serviceModule) {
            this.serviceModule = android.support.v4.a.a.a_2.a(serviceModule);
            return this;
        }

        public final AppComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = android.support.v4.a.a.a_2.a(appModule);
            return this;
        }

        public final AppComponentContract build() {
            // AppModule is checked first, so when both modules are missing the exception message
            // names AppModule.
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else if (this.serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName()
                        + " must be set");
            } else return new AppComponent(this);
        }
    }

    /**
     * Non-static inner class, so AppComponent.this gives it the outer component's app and service
     * modules.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private AppComponent appComponent;
        private final ActivityModule activityModule;

        private ActivityComponentImpl(ActivityModule activityModule) {
            this.appComponent = AppComponent.this;
            this.activityModule = android.support.v4.a.a.a_2.a(activityModule);
        }

        @Override
        public final void injectMembers(AbstractPlayer player) {
            // Each setter receives a value read anew from a module through a static provide
            // method; nothing is kept between injectMembers calls.
            PlayerInjector.setPlaybackController(player, JsProvider.provideJsSource(appComponent
                    .appModule));

            // The Activity comes from this component's own ActivityModule, while every other
            // dependency comes from the shared app or service module.
            Activity obj = activityModule.getActivity();
            android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
            PlayerInjector.setActivity(player, obj);

            PlayerInjector.setController(player, WidgetsModule.provideCacheManager(appComponent
                    .appModule));
            PlayerInjector.setPlaybackListener(player, ServiceProvider.provideService(appComponent
                    .serviceModule));
            PlayerInjector.setSubtitleSource(player, Movie.provideRepository(appComponent
                    .appModule));
            PlayerInjector.setMediaSourceHelper(player, PlayerHelperModule.providePlayerHelper
                    (appComponent.appModule));
        }
    }
}
