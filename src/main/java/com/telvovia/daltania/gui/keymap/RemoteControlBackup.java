/*
 * One remote control in a backup, with its name and its keys; on restore, each key is given the
 * new control's id.
 */
package com.telvovia.daltania.gui.keymap;

import com.telvovia.daltania.database.RcKey;

import java.io.Serializable;
import java.util.List;

public final class RemoteControlBackup implements Serializable {
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "keys")
    public List<RcKey> keys;

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "name")
    public String name;
}
