/*
 * Turns media mount and unmount broadcasts into StorageStatus values that carry the mount path: 3
 * for mounted and 4 for unmounted. Each value is handed to one mediaEvents instance, which
 * getHostSource returns to callers through HostProvider.
 */
package com.telvovia.daltania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import b.b.g.a_2;

import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.net.bridge.storage.StorageStatus;

public final class MediaEventReceiver extends BroadcastReceiver implements HostProvider {

    /**
     * Created once per receiver instance; the same object receives every event and is returned by
     * getHostSource.
     */
    private a_2<StorageStatus> mediaEvents = a_2.b();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action other than these two is ignored and emits nothing.
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            String path = intent.getData().getPath();
            intent.getExtras();
            mediaEvents.b_(new StorageStatus(3, path));
        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            String path = intent.getData().getPath();
            intent.getExtras();
            mediaEvents.b_(new StorageStatus(4, path));
        }
    }

    @Override
    public a_2<StorageStatus> getHostSource() {
        return mediaEvents;
    }
}
