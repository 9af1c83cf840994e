package android.a.b.a_2;

import com.telvovia.daltania.di.AppComponent;
import com.telvovia.daltania.injection.ActivityComponent;
import com.telvovia.daltania.injection.ActivityModule;
import com.telvovia.daltania.injection.AppComponentContract;
import com.telvovia.daltania.injection.AppModule;
import com.telvovia.daltania.injection.ComponentInjector;
import com.telvovia.daltania.injection.ContextInjector;
import com.telvovia.daltania.injection.ContextModule;
import com.telvovia.daltania.injection.ServiceModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The app's static holder of its object graphs (set up by App.onCreate and MainActivity), and a
 * few static helpers: state checks, IPv4 text, HDMI and root probes, network interfaces, MIME
 * types.
 */
public final class a_3 {
    private static AppComponent appComponent;
    private static ComponentInjector engineInjector;
    private static AppComponentContract playerComponent;
    private static ActivityComponent activityComponent;

    private a_3() {
    }

    /** The app component (graph A). */
    public static void a(AppComponent component) {
        appComponent = component;
    }

    public static AppComponent p() {
        return appComponent;
    }

    /** The Engine's injector (graph C), built from the player module and the context. */
    public static void a(AppModule appModule, ContextModule contextModule) {
        engineInjector = ContextInjector.builder().setAppModule(appModule).setContextModule(contextModule).build();
    }

    public static ComponentInjector s() {
        return engineInjector;
    }

    /** The player component (graph B), built from the player module and the engine's module. */
    public static void a(AppModule appModule, ServiceModule serviceModule) {
        playerComponent = com.telvovia.daltania.injection.AppComponent.builder().setAppModule(appModule)
                .setServiceModule(serviceModule).build();
    }

    /** The players' component for the given activity; later players are filled from it. */
    public static void a(ActivityModule activityModule) {
        activityComponent = playerComponent.newActivityComponent(activityModule);
    }

    public static ActivityComponent t() {
        return activityComponent;
    }

    /** Logs the message when the expected state does not hold; returns the state. */
    public static boolean a(boolean expression, String message) {
        if (!expression) {
            h.a.a_2.b(message);
        }
        return expression;
    }

    /** An IPv4 address held in an int as DhcpInfo does (first byte lowest) as dotted text. */
    public static String j(int address) {
        return (address & 255) + "." + (address >> 8 & 255) + "." + (address >> 16 & 255) + "." + (address >>> 24);
    }

    /** HDMI state from the kernel's switch: 0 unplugged, 1 plugged, -1 unknown. */
    public static int q() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/switch/hdmi/state"))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** Whether an su binary is on the PATH. */
    public static boolean r() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(":")) {
                if (new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The device's network interfaces. */
    public static b.b.k<NetworkInterface> w() {
        try {
            return b.b.k.a(Collections.list(NetworkInterface.getNetworkInterfaces()));
        } catch (SocketException e) {
            return b.b.k.a((Throwable) e);
        }
    }

    /** Whether the MIME type is an audio type. */
    public static boolean c(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    /** Whether the MIME type is a video type. */
    public static boolean d(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
