/*
 * Maps a status response with "status", "template" and "info" keys, of which only status has a
 * getter, and as an InstanceProvider returns the AppModule's EntityFactory from get().
 */
package com.telvovia.daltania.injection;

import com.dependency.injection.internal.InstanceProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.model.EntityFactory;

public final class StatusInfo implements InstanceProvider {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("template")
    private String template;

    @Expose
    @SerializedName("info")
    private String info;

    private AppModule appModule;

    public StatusInfo() {
    }

    public StatusInfo(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        // Same value ContextInjector reads directly for an engine's component settings; requires
        // the one-argument constructor to have set appModule.
        EntityFactory obj = appModule.getPlayerService();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public final Integer getStatus() {
        return status;
    }
}
