/*
 * Receives remote control datagrams on port 9999 of the address given to setAddress, and turns key
 * presses into button names. The constructor derives the AES key from the configured password.
 * listen creates a named multicast lock and passes a lambda to b.b.f.a_2.b().a().a. That lambda
 * holds the lock, binds the socket and loops until pEmitter.b() returns true, sending mapped
 * commands to pEmitter.a and answering pings. A finally block releases the lock and closes the
 * socket on every exit, including the early return.
 */
package com.telvovia.daltania.services;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.telvovia.daltania.setup.AppBootstrap;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

final class RemoteControlListener {

    private DatagramSocket socket;

    private InetAddress address;
    private final int index;
    /**
     * Empty when no password is set, which makes both request decoding and ping replies use
     * plaintext. Otherwise it is 32 characters decoded from the padded bytes.
     */
    private String aesKey;

    RemoteControlListener(int index) {
        this.index = index;

        final String password = com.a.a.c_2.b(AppBootstrap.getInstance().getConfig().getRcPassword()).c("");

        // The AES key is the password cut or zero-padded to 32 bytes
        try {
            final byte[] tmpBuffer = password.getBytes("UTF-8");
            final byte[] originBuffer = new byte[32];

            // Copies at most 32 bytes. For example, a 40-byte password keeps its first 32 bytes,
            // and a 5-byte one is followed by 27 zero bytes.
            System.arraycopy(tmpBuffer, 0, originBuffer, 0,
                    tmpBuffer.length < originBuffer.length ? tmpBuffer.length : originBuffer.length);

            aesKey = password.isEmpty() ? "" : new String(originBuffer, "UTF-8");
        } catch (UnsupportedEncodingException pE) {
            h.a.a_2.b(pE);
        }
    }

    public final void setAddress(final InetAddress pAddress) {
        address = pAddress;
    }

    final void listen(final Context pContext, final b.b.d_2 pEmitter) throws Exception {

        final WifiManager wifi = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
        // The lock name carries the index, so index 2 gives "ptclock2" and locks from successive
        // listeners are told apart.
        final WifiManager.MulticastLock lock = wifi.createMulticastLock("ptclock" + index);

        b.b.f.a_2
                .b()
                .a()
                .a(() -> {
                    try {
                        lock.acquire();

                        socket = DatagramChannel.open().socket();
                        // Set before binding, so a restart can bind while the old socket closes
                        socket.setReuseAddress(true);
                        socket.bind(new InetSocketAddress(address, 9999));
                        // The 100 ms timeout makes receive return regularly, so the loop re-checks
                        // pEmitter.b(). The SocketTimeoutException it raises is swallowed below.
                        socket.setSoTimeout(100);


                        while (!pEmitter.b()) {
                            try {

                                final byte[] buffer = new byte[1024];
                                final DatagramPacket packet =
                                        new DatagramPacket(buffer, buffer.length);

                                socket.receive(packet);

                                final String data;
                                // With a key set, only the received length is copied and decrypted
                                // with AES/CBC/PKCS5Padding and the fixed IV. A packet whose
                                // length is not a multiple of 16 fails in doFinal and is passed to
                                // pEmitter.a by the generic catch.
                                if (aesKey.isEmpty()) {
                                    data = new String(packet.getData(), 0, packet.getLength(),
                                            "UTF-8");
                                } else {
                                    final byte[] decoded =
                                            Arrays.copyOf(packet.getData(),
                                                    packet.getLength());

                                    final Cipher cipher =
                                            Cipher.getInstance("AES/CBC/PKCS5Padding");

                                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                                                    aesKey.getBytes("UTF-8"), "AES"),
                                            new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8")));

                                    data = new String(cipher.doFinal(decoded));
                                }

                                String command = "";


                                // Text that is not JSON throws JSONException here. It reaches the
                                // generic catch, goes to pEmitter.a, and the loop carries on.
                                final JSONObject request = new JSONObject(data);

                                if (request.has("msgType")) {
                                    final String msgType = request.getString("msgType");

                                    // Only "press" actions of "keyboardKey" messages produce a
                                    // command. For example,
                                    // {"msgType":"keyboardKey","action":"press","keycode":43,"metaState":0}
                                    // gives BTN_VOLUME_UP. A keyboardKey message missing action,
                                    // keycode or metaState throws JSONException.
                                    if ("keyboardKey".equals(msgType)
                                            && "press".equals(request.getString("action"))) {
                                        command = KeyMapper.mapKeyCodeToButton(request.getInt("keycode"),
                                                request.getInt("metaState"));
                                    } else if ("pingRequest".equals(msgType)) {
                                        // A ping gets {"msgType":"pingResponse"} back, encrypted
                                        // like requests when a key is set. Unlike discovery
                                        // replies, it goes to the packet's own source address and
                                        // port.
                                        final JSONObject response = new JSONObject();
                                        response.put("msgType", "pingResponse");

                                        byte[] encrypted =
                                                response.toString().getBytes("UTF-8");

                                        if (!aesKey.isEmpty()) {
                                            final Cipher cipher =
                                                    Cipher.getInstance("AES/CBC/PKCS5Padding");
                                            cipher.init(Cipher.ENCRYPT_MODE,
                                                    new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES"),
                                                    new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8")));

                                            encrypted = cipher.doFinal(encrypted);
                                        }

                                        final DatagramPacket pongPacket =
                                                new DatagramPacket(encrypted, encrypted.length);
                                        pongPacket.setAddress(packet.getAddress());
                                        pongPacket.setPort(packet.getPort());
                                        socket.send(pongPacket);
                                    } else {
                                    }
                                } else {
                                    // Messages without msgType go with the listener index to
                                    // h.a.a_2.a and produce no command. A message with an unknown
                                    // msgType falls through silently.
                                    h.a.a_2.a("RC " + index + ": Unrecognized remote command: " + data,
                                            new Object[0]);
                                }

                                if (!command.isEmpty()) {
                                    pEmitter.a(command);
                                }
                            } catch (final SocketTimeoutException | SocketException pE) {
                                // Timeouts and socket errors are skipped; the loop checks for disposal again
                            } catch (final Exception pE) {
                                pEmitter.a(pE);
                            }
                        }


                    } catch (final SocketException pE) {
                        // A SocketException during setup, such as a BindException when port 9999
                        // is taken, still reaches pEmitter.H_ after cleanup. The generic failure
                        // below returns before that call.
                        h.a.a_2.b(pE);
                    } catch (final Exception pE) {
                        h.a.a_2.b(pE);
                        // Failures other than socket errors leave the stream uncompleted
                        return;
                    } finally {

                        // Checked because acquire may itself have failed, in which case there is
                        // no hold to release.
                        if (lock.isHeld()) {
                            lock.release();
                        }


                        if (socket != null) {
                            socket.close();
                        }
                    }

                    pEmitter.H_();
                });
    }
}
