package com.appbrain.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

/**
 * Lazy holder for one supplied value. It also keeps the process-wide application context.
 */
public final class AppContext implements Supplier {
    @SuppressLint({"StaticFieldLeak"})
    private static volatile Context appContext;
    private volatile Object cachedValue;
    private final Supplier supplier;

    static void init2(Context context) {
        // Stores the application context rather than the argument, so an Activity passed in is not
        // retained.
        appContext = context.getApplicationContext();
    }

    /**
     * Gets the application context. Throws an IllegalStateException if init was not called.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("AppContext.get() called before init()");
    }

    /**
     * If activity is non-null, returns it. Otherwise, returns the application context.
     */
    public static Context contextOrDefault(Activity activity) {
        // Unlike getAppContext, this returns null when init2 has not run.
        return activity == null ? appContext : activity;
    }

    /**
     * Creates the lazily-loaded object whose value the given {@link Supplier} can provide.
     */
    public AppContext(Supplier supplier2) {
        this.supplier = supplier2;
    }

    @Override
    public final Object get() {
        // Double-checked locking. volatile makes the value set inside the lock visible to readers
        // that skip it. A null result is not cached, so the supplier runs again next time.
        Object obj = this.cachedValue;
        if (obj == null) {
            synchronized (this) {
                obj = this.cachedValue;
                if (obj == null) {
                    obj = this.supplier.get();
                    this.cachedValue = obj;
                }
            }
        }
        return obj;
    }
}
