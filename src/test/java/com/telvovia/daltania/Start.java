package com.telvovia.daltania;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import com.telvovia.daltania.activities.MainActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import portal.PortalServer;

/**
 * The program's start (README): `mvn -B test -Dtest=Start [-Dportal.url=URL]`. Without a portal URL
 * the portal stand-in starts on 127.0.0.1 and serves one channel. Prints the view tree and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws IOException {
        String url = System.getProperty("portal.url");
        PortalServer portal = null;
        if (url == null || url.isEmpty()) {
            PortalServer.Catalog catalog = new PortalServer.Catalog();
            PortalServer.Item channel = new PortalServer.Item();
            channel.id = 1;
            channel.name = "Channel 1";
            catalog.channels.add(channel);
            portal = new PortalServer(0, catalog);
            url = portal.portalUrl();
        }
        MainActivity activity = Host.start(url).get();
        Host.idle(Long.getLong("start.millis", 5000));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (portal != null) {
            portal.close();
        }
    }

    private static void print(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String state = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + state + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
