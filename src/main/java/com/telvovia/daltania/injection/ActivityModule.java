/*
 * Holds one Activity given at construction; ActivityProvider and AppComponent's activity component
 * read it back through getActivity().
 */
package com.telvovia.daltania.injection;

import android.app.Activity;

public final class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    final Activity getActivity() {
        return activity;
    }

}
