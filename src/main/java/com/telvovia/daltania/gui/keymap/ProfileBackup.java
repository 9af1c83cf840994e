/*
 * Content of settings.json: a metadata value and a DBSettings whose non-null fields restoreBackup
 * copies onto the stored settings row.
 */
package com.telvovia.daltania.gui.keymap;

import com.google.b.k;
import com.telvovia.daltania.database.DBSettings;

import java.io.Serializable;

public class ProfileBackup implements Serializable {

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "metadata")
    public k metadata;

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "settings")
    public DBSettings settings;
}
