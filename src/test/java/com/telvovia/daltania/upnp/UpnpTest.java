package com.telvovia.daltania.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.telvovia.daltania.jsapi.UpnpBridge;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.upnp.model.MediaContainer;
import com.telvovia.daltania.upnp.model.MediaItem;
import com.telvovia.daltania.upnp.model.MountRegistry;
import com.telvovia.daltania.upnp.model.MountTable;
import com.telvovia.daltania.upnp.provider.UpnpMediaProvider;
import com.telvovia.daltania.upnp.provider.UpnpServiceHolder;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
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

/**
 * UPnP (job 57) as MainActivity binds it and the JS bridges use it, against the media server
 * stand-in on 127.0.0.1 serving a folder with Movies/clip.mp4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpnpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaServer server;
    private ServiceController<AndroidUpnpServiceImpl> service;
    private final UpnpServiceHolder holder = new UpnpServiceHolder();
    private final MountRegistry mounts = new MountTable();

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
        mounts.mount("/media/UPnP/", new UpnpMediaProvider(holder)); // as gSTB's init mounts it
        for (int i = 0; i < 1000 && !list("/media/UPnP/").contains("Test Media"); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        service.destroy();
        server.close();
    }

    @Test
    public void serverListAndOpenServerShowTheServer() {
        List<String> scripts = new ArrayList<>();
        UpnpBridge bridge = new UpnpBridge(webView(scripts));

        assertEquals("[{\"FriendlyName\":\"Test Media\",\"UDN\":\"" + server.udn() + "\"}]",
                bridge.JSON_getServerListSync());
        bridge.openServer(server.udn());
        assertEquals("stbUPnP.onOpenServer([{\"Resources\":[],\"ID\":\"Movies\",\"Title\":\"Movies\","
                + "\"ContentType\":61}], false)", scripts.get(0));
    }

    @Test
    public void browsingListsFoldersAndItemsAndAnItemHasItsStreamUrl() throws Exception {
        assertEquals("[Movies]", list("/media/UPnP/Test Media/").toString());
        assertEquals("[clip.mp4]", list("/media/UPnP/Test Media/Movies/").toString());

        // gSTB.Play of a listed item plays the URL of its first resource.
        MediaContainer item = mounts.getMount("/media/UPnP/").getContainer(
                TextUtils.join("/", mounts.splitPath("/media/UPnP/", "/media/UPnP/Test Media/Movies/clip.mp4")));
        String url = item.getChildren().get(0).info;
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/Movies/clip.mp4"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /** The names gSTB.ListDir lists under a /media/UPnP/ path. */
    private List<String> list(String path) {
        List<String> names = new ArrayList<>();
        mounts.getMount("/media/UPnP/").browse(mounts.splitPath("/media/UPnP/", path))
                .a((MediaItem item) -> names.add(item.getName()), e -> { throw new AssertionError(e); });
        return names;
    }

    /** A web view whose injector gives a bridge the UPnP service, and which keeps its scripts. */
    private PlayerView webView(List<String> scripts) {
        org.fourthline.cling.c.c.a.a_2 injector = new org.fourthline.cling.c.c.a.a_2() {
            @Override
            public void a(JsInterfaceBase target) {
                JsComponentInjector.bindUpnpProvider(target, holder);
            }
        };
        WebViewHost host = (WebViewHost) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewHost.class}, (proxy, method, args) -> injector);
        return (PlayerView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadScript")) {
                        scripts.add((String) args[0]);
                    }
                    return method.getName().equals("getWebHost") ? host : null;
                });
    }
}
