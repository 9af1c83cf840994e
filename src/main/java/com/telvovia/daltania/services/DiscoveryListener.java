/*
 * Answers discovery datagrams on a shared multicast socket and relays the commands of a
 * RemoteControlListener. start builds the device JSON once and returns a b.b.k stream. On each
 * subscription it creates a listener with the next sequence number, subscribes to that listener's
 * stream with consumers that forward to the outer emitter, and runs a receive loop until
 * emitter.b() returns true. When the loop ends, the socket leaves the group and is closed, the
 * inner subscription is passed to a, and H_ is called.
 */
package com.telvovia.daltania.services;

import android.content.Context;

import b.b.m;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

final class DiscoveryListener {

    private final InetAddress multicastAddress;
    private MulticastSocket socket;

    private DeviceInfo deviceInfo;
    private JSONObject deviceInfoJson;

    private RemoteControlListener listener;

    private final int index;
    /**
     * Gives each RemoteControlListener created by start its own index, starting at 0. That index
     * appears in the listener's lock name and its log text.
     */
    private final AtomicInteger sequence = new AtomicInteger(0);

    DiscoveryListener(int index, MulticastSocket socket, InetAddress multicastAddress) {
        this.deviceInfo = new DeviceInfo();
        this.index = index;
        this.socket = socket;
        this.multicastAddress = multicastAddress;
    }

    final b.b.k<String> start(final Context context) {
        deviceInfo.init(context);
        deviceInfoJson = deviceInfo.toJson();

        return b.b.k.a((m<String>) emitter -> {
            listener = new RemoteControlListener(sequence.getAndIncrement());
            listener.setAddress(multicastAddress);


            // Captured in a final local so the lambda keeps this listener even if a later
            // subscription overwrites the listener field.
            final RemoteControlListener currentListener = listener;
            final b.b.c_2<String> listenerObservable =
                    b.b.c_2
                            .a(source -> currentListener.listen(context, source), b.b.a_2.BUFFER);

            final b.b.b.b_2 subscription = listenerObservable.a(
                            StringEmitterConsumer.create(emitter),
                            ErrorConsumer.create(emitter),
                            CompleteAction.create(emitter));

            b.b.f.a_2.b().a().a(() -> {
                while (!emitter.b()) {
                    try {
                        final byte[] buffer = new byte[1024];
                        final DatagramPacket packet =
                                new DatagramPacket(buffer, buffer.length);

                        socket.receive(packet);

                        try {
                            final JSONObject request = new JSONObject(new String(packet.getData(),
                                    packet.getOffset(), packet.getLength()));
                            // Only requests that carry both "protocol" and "port" are answered.
                            // The reply goes to the sender's address but to the port named in the
                            // request. For example, {"protocol":"x","port":5000} from host H gets
                            // the device JSON sent to H on port 5000.
                            if (request.has("protocol") && request.has("port")) {
                                final InetAddress address = packet.getAddress();
                                final String protocol = request.getString("protocol");
                                final int port = request.getInt("port");
                                try {
                                    final String msg = deviceInfoJson.toString();
                                    final byte[] msgBytes = msg.getBytes();
                                    final DatagramPacket response =
                                            new DatagramPacket(msgBytes, msgBytes.length);
                                    response.setAddress(address);
                                    response.setPort(port);
                                    socket.send(response);
                                } catch (final IOException | IllegalArgumentException pE) {
                                    h.a.a_2.b(pE);
                                }
                            }
                        } catch (final JSONException pE) {
                            h.a.a_2.b(pE);
                        }
                    } catch (final SocketTimeoutException | SocketException pE) {
                        // Timeouts and socket errors are skipped; the loop checks for disposal again
                    } catch (final Exception pE) {
                        // Other failures are passed to emitter.a, and the loop keeps going. Only
                        // emitter.b() returning true stops it.
                        emitter.a(pE);
                    }
                }


                // The socket is closed even when leaving the group fails, because that IOException
                // is ignored.
                if (socket != null) {
                    try {
                        socket.leaveGroup(RemoteControlService.GROUP_ADDRESS.getAddress());
                    } catch (final IOException ignored) {
                    }

                    socket.close();
                }

                // Runs once, after the loop ends: the inner listener subscription goes to a, then
                // H_ is called on the outer emitter.
                subscription.a();
                emitter.H_();
            });
        });
    }

}
