/*
 * Content of remote_controls.json: metadata and the list of remote controls that restoreBackup
 * inserts after deleting the existing ones.
 */
package com.telvovia.daltania.gui.keymap;

import com.google.b.k;

import java.io.Serializable;
import java.util.List;

public class RemoteControlsBackup implements Serializable {

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "metadata")
    public k metadata;

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "remoteControls")
    public List<RemoteControlBackup> remoteControls;
}
