/*
 * Supplies the ServiceModule's PlaybackListener, through get() on an instance or through the
 * static provideService, which AppComponent calls to set the player's playback listener.
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.telvovia.daltania.player.engine.PlaybackListener;

public final class ServiceProvider implements InstanceProvider {

    private ServiceModule serviceModule;

    public ServiceProvider(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    @Override
    public final Object get() {
        PlaybackListener obj = serviceModule.getService();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    /**
     * Needs no provider instance; the module's listener is read anew on each call, so the result
     * follows whichever ServiceModule is passed.
     */
    public static PlaybackListener provideService(ServiceModule serviceModule) {
        PlaybackListener obj = serviceModule.getService();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }
}
