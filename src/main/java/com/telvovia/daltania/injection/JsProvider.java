/*
 * Mixes a Gson-mapped wrapper around a paged "js" payload with an InstanceProvider for the
 * AppModule's PlaybackController. The static provideJsSource gives the same result as get()
 * without an instance, and is what AppComponent and ContextInjector call.
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.player.api.PlaybackController;

public final class JsProvider<T> implements InstanceProvider {

    @SerializedName("js")
    @Expose
    private PagedData<T> js;

    private AppModule appModule;

    public JsProvider() {
    }

    public JsProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        // get() needs the one-argument constructor; after the no-argument one, appModule is null
        // and this throws NullPointerException.
        PlaybackController obj = appModule.getPlayerHelper();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public static PlaybackController provideJsSource(AppModule appModule) {
        PlaybackController obj = appModule.getPlayerHelper();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public final PagedData<T> getJs() {
        return js;
    }
}
