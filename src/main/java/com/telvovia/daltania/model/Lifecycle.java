/*
 * Attach, create and detach callbacks; attach and detach receive an Android Context.
 */
package com.telvovia.daltania.model;

import android.content.Context;

public interface Lifecycle {
    void onAttach(Context context);

    void onCreate();

    void onDetach(Context context);
}
