/*
 * Combines two roles: it is a Gson-mapped record whose public fields are filled from JSON keys
 * such as "ver", "flavor" and "hash", and it is an InstanceProvider whose get() returns the
 * Activity held by an ActivityModule. The module field is transient, so Gson neither writes nor
 * reads it, and only the one-argument constructor sets it.
 */
package com.telvovia.daltania.injection;

import android.app.Activity;

import com.dependency.injection.internal.InstanceProvider;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.net.response.UpdateNews;

import java.util.List;

public final class ActivityProvider implements InstanceProvider {

    @SerializedName("platforms")
    public List<String> platforms;

    @SerializedName("name")
    public String name;

    @SerializedName("size")
    public int size;

    @SerializedName("news")
    public List<UpdateNews> news;

    @SerializedName("ver")
    public int version;

    @SerializedName("flavor")
    public String flavor;

    @SerializedName("hash")
    public String hash;

    private transient ActivityModule activityModule;

    public ActivityProvider() {
    }

    public ActivityProvider(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        // get() depends on the one-argument constructor; after the no-argument one, activityModule
        // is null and this line throws NullPointerException.
        Activity obj = activityModule.getActivity();
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

}
