/*
 * Hands each RemoteControl given to its a method to RemoteKeyHandler.addDevice, which files an
 * empty key map under that remote's name. Its static setters assign the handler's database and
 * mediaPlayer fields from outside the class.
 */
package com.telvovia.daltania.actions;

import com.telvovia.daltania.database.RemoteControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.engine.PlaybackListener;

public final class DeviceAddListener
implements com.a.a.a.b_2 {
    private final RemoteKeyHandler handler;

    public static void injectMediaPlayer(RemoteKeyHandler remoteKeyHandler, PlaybackListener mediaPlayer) {
        remoteKeyHandler.mediaPlayer = mediaPlayer;
    }

    public static void injectDatabase(RemoteKeyHandler remoteKeyHandler, PreferenceStore database) {
        remoteKeyHandler.database = database;
    }

    DeviceAddListener(RemoteKeyHandler remoteKeyHandler) {
        this.handler = remoteKeyHandler;
    }

    @Override
    public final void a(Object object) {
        this.handler.addDevice((RemoteControl)object);
    }
}
