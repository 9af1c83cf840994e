/*
 * Wires an Engine with a Context and four app-level collaborators, taking them from a
 * ContextModule and an AppModule. Obtain it through builder(), set both modules and call build(),
 * which throws IllegalStateException if either is missing, so inject() can rely on both fields
 * being set. inject() reads the Context field directly and the rest through the static provide
 * methods or an AppModule getter.
 */
package com.telvovia.daltania.injection;

import android.content.Context;

import com.telvovia.daltania.model.EntityFactory;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.player.PlayerInjector;

public final class ContextInjector implements ComponentInjector {

    private ContextModule contextModule;
    private AppModule appModule;

    private ContextInjector(ContextInjectorBuilder builder) {
        this.contextModule = builder.contextModule;
        this.appModule = builder.appModule;
    }

    public static ContextInjectorBuilder builder() {
        return new ContextInjectorBuilder();
    }

    @Override
    public final void inject(Engine engine) {

        // The Context is read straight from the module's package-private field rather than through
        // a provider class.
        Context obj = contextModule.context;
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        PlayerInjector.setContext(engine, obj);
        PlayerInjector.setComponentRenderer(engine, WidgetsModule.provideCacheManager(appModule));
        PlayerInjector.setComponentController(engine, JsProvider.provideJsSource(appModule));
        PlayerInjector.setComponentSubtitles(engine, Movie.provideRepository(appModule));

        // Settings come from AppModule directly rather than via a provider; StatusInfo.get()
        // returns this same getPlayerService() value.
        EntityFactory obj2 = appModule.getPlayerService();
        android.support.v4.a.a.a_2.a(obj2, "Cannot return null from a non-@Nullable @Provides method");
        PlayerInjector.setComponentSettings(engine, obj2);
    }

    public static final class ContextInjectorBuilder {
        private ContextModule contextModule;
        private AppModule appModule;

        private ContextInjectorBuilder() {
        }

        public final ContextInjectorBuilder setAppModule(AppModule appModule) {
            this.appModule = android.support.v4.a.a.a_2.a(appModule);
            return this;
        }

        public final ContextInjectorBuilder setContextModule(ContextModule contextModule) {
            this.contextModule = android.support.v4.a.a.a_2.a(contextModule);
            return this;
        }

        public final ComponentInjector build() {
            // ContextModule is checked before AppModule, so with neither set the exception names
            // ContextModule.
            if (this.contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " " +
                        "must be set");
            } else if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be " +
                        "set");
            } else return new ContextInjector(this);
        }
    }
}
