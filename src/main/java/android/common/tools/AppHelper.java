package android.common.tools;

import com.telvovia.daltania.di.AppComponent;
import com.telvovia.daltania.upnp.MediaSource;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Access to the app component, and the network-interface MAC addresses that seed device ids.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static final class Api {

        private Api() {
        }

        public static AppComponent getComponent() {
            return android.a.b.a_2.a_3.p();
        }

        /** The first interface that has a MAC address: uri is its name, path its MAC (path "" if none). */
        public static MediaSource getDefaultSeed() {
            MediaSource seed = new MediaSource();
            seed.path = "";
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    String mac = macOf(ni);
                    if (!mac.isEmpty()) {
                        seed.uri = ni.getName();
                        seed.path = mac;
                        break;
                    }
                }
            } catch (Exception e) {
                h.a.a_2.b(e);
            }
            return seed;
        }

        /** The MAC address of the named interface, or "" when it has none or does not exist. */
        public static String getSeed(String interfaceName) {
            try {
                NetworkInterface ni = NetworkInterface.getByName(interfaceName);
                return ni == null ? "" : macOf(ni);
            } catch (Exception e) {
                h.a.a_2.b(e);
                return "";
            }
        }

        private static String macOf(NetworkInterface ni) throws java.net.SocketException {
            byte[] address = ni.getHardwareAddress();
            StringBuilder mac = new StringBuilder();
            if (address != null) {
                for (byte b : address) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
            }
            return mac.toString();
        }
    }
}
