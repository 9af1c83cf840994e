/*
 * Holds one Context in a package-private field that ContextInjector and PagedData read directly.
 */
package com.telvovia.daltania.injection;

import android.content.Context;

public class ContextModule {

    Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
