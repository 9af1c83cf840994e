package com.telvovia.daltania.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telvovia.daltania.upnp.provider.UpnpServiceHolder;

import java.util.function.Supplier;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.c.d.c_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import upnpserver.MediaServer;

/** UPnP as MainActivity binds it, against the media server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpnpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaServer server;
    private ServiceController<AndroidUpnpServiceImpl> service;
    private final UpnpServiceHolder holder = new UpnpServiceHolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty("org.jupnp.network.useInterfaces", "lo");
        folder.newFolder("Movies");
        folder.newFile("Movies/clip.mp4");
        server = new MediaServer("Test Media", folder.getRoot());
        Thread.sleep(3000); // its start-up announcements are over: the app's own search must find it

        // The host's part: Robolectric hands the bound service's binder to the connection.
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(AndroidUpnpServiceImpl.class).create();
        ComponentName name = new ComponentName(app, AndroidUpnpServiceImpl.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(new Intent()));
        app.bindService(new Intent(app, AndroidUpnpServiceImpl.class), holder.getServiceConnection(),
                Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        service.destroy();
        server.close();
    }

    @Test
    public void serverListHoldsTheMediaServer() {
        c_2 device = waitFor(() -> holder.getUpnpService().a().e().stream()
                .filter(d -> "Test Media".equals(d.d().b())).findFirst().orElse(null));
        assertEquals(server.udn(), device.a().a().a());
    }

    private static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 1000; i++) {
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
