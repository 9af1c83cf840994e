/*
 * Supplies the AppModule's DisplayRenderer through get() or the static provideCacheManager, which
 * AppComponent and ContextInjector both call. Each instance also creates a one-element array at
 * construction and returns it from getWidgets().
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.telvovia.daltania.playlist.api.DisplayRenderer;

public final class WidgetsModule implements InstanceProvider {

    private android.support.v17.leanback.widget.f_2[] widgets = {new android.support.v17.leanback.widget.f_2()};

    private AppModule appModule;

    public WidgetsModule() {
    }

    public WidgetsModule(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        DisplayRenderer obj = appModule.getCacheManager();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public static DisplayRenderer provideCacheManager(AppModule appModule) {
        DisplayRenderer obj = appModule.getCacheManager();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    /**
     * Returns the array itself, not a copy, so a caller replacing its element changes what this
     * instance holds.
     */
    public final android.support.v17.leanback.widget.f_2[] getWidgets() {
        return widgets;
    }
}
