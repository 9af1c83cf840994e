/*
 * Acts as a LAN remote against DiscoveryListener on loopback. The listener gets a multicast socket
 * on a free port and passes every key it emits into a list. Discovery works by the remote sending
 * JSON with its protocol and UDP port, then expecting an info reply with the device name, command
 * port 9999 and a serial taken from ANDROID_ID. Key messages are JSON keyboardKey presses sent to
 * port 9999: AES/CBC-encrypted when a password is set and plain when none is, and both tests
 * expect StbConfig.BTN_UP. Each test stops the listener in a finally block, so port 9999 is free
 * for the next test.
 */
package com.telvovia.daltania.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.daltania.setup.AppBootstrap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The LAN remote on one interface (loopback): discovery on its multicast socket, keys on port 9999. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    /**
     * The one press message both tests send; the listener must map its keycode to
     * StbConfig.BTN_UP.
     */
    private static final byte[] KEY_UP = ("{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":16777235,"
            + "\"metaState\":0}").getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        // The serial in the info reply is the first 12 characters of this id: "0123456789abcdef"
        // gives "0123456789ab".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "0123456789abcdef");
    }

    @Test
    public void discoveryRepliesWithInfoAndEncryptedKeyIsEmitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBSettings settings = AppBootstrap.getInstance().getConfig();
        settings.setRcDeviceName("Living room");
        settings.setRcPassword("secret");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        MulticastSocket discovery = new MulticastSocket(0);
        // Set before the socket is handed to the listener, which receives on it.
        discovery.setSoTimeout(1000);
        // Keys are added by the listener while the send loop here keeps checking the list, so a
        // copy-on-write list is used.
        List<String> keys = new CopyOnWriteArrayList<>();
        b.b.b.b_2 running = new DiscoveryListener(0, discovery, loopback).start(app).b(keys::add, e -> { });

        try (DatagramSocket remote = new DatagramSocket(0, loopback)) {
            remote.setSoTimeout(5000);
            // Tells the listener which UDP port on the remote's address the reply goes to.
            byte[] hello = new JSONObject().put("protocol", "udp").put("port", remote.getLocalPort())
                    .toString().getBytes(StandardCharsets.UTF_8);
            remote.send(new DatagramPacket(hello, hello.length, loopback, discovery.getLocalPort()));
            DatagramPacket reply = new DatagramPacket(new byte[1024], 1024);
            // Blocks up to the 5 s socket timeout and throws if no reply comes.
            remote.receive(reply);
            JSONObject info = new JSONObject(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
            assertEquals("info", info.getString("msgType"));
            assertEquals("Living room", info.getString("name"));
            assertEquals(9999, info.getInt("port"));
            assertEquals("0123456789ab", info.getString("serialNumber"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is the password's bytes zero-padded to 32 bytes, an AES-256 key ("secret" is
            // 6 bytes followed by 26 zeros), with a fixed 16-byte IV the listener must use too.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("secret".getBytes(), 32), "AES"),
                    new IvParameterSpec("erghnlhbnmbnkghy".getBytes()));
            byte[] key = cipher.doFinal(KEY_UP);
            // The command socket binds a moment after discovery starts: send until the key arrives
            for (int i = 0; i < 50 && keys.isEmpty(); i++) {
                // Resends every 100 ms, up to 50 times (about 5 s), to the port from the info
                // reply.
                remote.send(new DatagramPacket(key, key.length, loopback, info.getInt("port")));
                Thread.sleep(100);
            }
        } finally {
            running.a();
        }
        // get(0) throws if no key arrived within the retries.
        assertEquals(StbConfig.BTN_UP, keys.get(0));
    }

    @Test
    public void withNoPasswordSetKeysComeAsPlainText() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        List<String> keys = new CopyOnWriteArrayList<>();
        // Nothing sets a password in this test, so the listener accepts unencrypted messages.
        b.b.b.b_2 running = new DiscoveryListener(0, new MulticastSocket(0), loopback)
                .start(RuntimeEnvironment.getApplication()).b(keys::add, e -> { });
        try (DatagramSocket remote = new DatagramSocket(0, loopback)) {
            for (int i = 0; i < 50 && keys.isEmpty(); i++) {
                // Skips discovery and sends straight to the fixed command port.
                remote.send(new DatagramPacket(KEY_UP, KEY_UP.length, loopback, 9999));
                Thread.sleep(100);
            }
        } finally {
            running.a();
        }
        assertEquals(StbConfig.BTN_UP, keys.get(0));
    }
}
