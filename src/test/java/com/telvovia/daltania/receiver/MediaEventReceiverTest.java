package com.telvovia.daltania.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.net.bridge.storage.StorageStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Storage broadcasts, registered as MainActivity registers the receiver, become mount/unmount events. */
@RunWith(RobolectricTestRunner.class)
public class MediaEventReceiverTest {

    @Test
    public void mountAndUnmountReachTheHostSource() {
        Application app = RuntimeEnvironment.getApplication();
        HostProvider receiver = new MediaEventReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addDataScheme("file");
        app.registerReceiver((MediaEventReceiver) receiver, filter);
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        receiver.getHostSource().b((com.a.a.a.b_2<StorageStatus>) status -> statuses.add(status.getStatus()));

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb1")));
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///mnt/usb1")));
        shadowOf(app.getMainLooper()).idle();

        assertEquals(List.of(3, 4), statuses);
    }
}
