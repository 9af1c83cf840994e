/*
 * Supplies the AppModule's WebViewHost, through get() on an instance built with an AppModule or
 * through the static providePlayerHelper, which AppComponent uses to set the player's media source
 * helper.
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.telvovia.daltania.model.WebViewHost;

public final class PlayerHelperModule implements InstanceProvider {

    private AppModule appModule;

    public PlayerHelperModule() {
    }

    public PlayerHelperModule(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        WebViewHost obj = appModule.getRepository();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    /**
     * Reads getRepository(), which holds the third argument given to the AppModule constructor.
     */
    public static WebViewHost providePlayerHelper(AppModule appModule) {
        WebViewHost obj = appModule.getRepository();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }
}
