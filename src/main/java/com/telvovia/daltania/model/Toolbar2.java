package com.telvovia.daltania.model;

import android.app.Activity;

/**
 * attach takes the Activity the toolbar belongs to.
 */
public interface Toolbar2 {
    void attach(Activity activity);

    void show();

    String getTitle();
}
