package com.telvovia.daltania.model;

import android.view.KeyEvent;

/**
 * Key input of a web view: tells which keys are mapped, routes key events to their actions or to the
 * page, and reloads the key maps.
 */
public interface KeyEventListener {
    boolean isKeyMapped(int keyCode, KeyEvent keyEvent);

    void reloadKeyMaps();

    void dispatchKeyAction(int keyCode);

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    boolean onKeyUp(int keyCode, KeyEvent keyEvent);

    boolean onKeyLongPress(int keyCode, KeyEvent keyEvent);
}
