package com.telvovia.daltania.services;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import b.b.m;

import com.google.android.gms.common.annotation.KeepName;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds multicast sockets for remote control communication.
 */
@KeepName
public class RemoteControlService implements RemoteDiscovery {

    private static final String TAG = RemoteControlService.class.getName();

    /**
     * The multicast group address and port that remotes communicate with.
     */
    static final InetSocketAddress GROUP_ADDRESS = new InetSocketAddress("224.0.0.255", 6000);

    /**
     * A static instance index for keeping track of the number of
     * {@link com.telvovia.daltania.services.DiscoveryListener} created.
     */
    private static final AtomicInteger socketIds = new AtomicInteger(0);

    @KeepName
    public RemoteControlService() { }

    /**
     * Binds a multicast socket to each Ethernet and Wi-Fi interface and starts a listener on it.
     *
     * @param context the context
     * @return the observable
     */
    @Override
    public final b.b.k<String> discover(Context context) {
        // The multicast lock is acquired on subscription and released when the stream ends.
        final WifiManager.MulticastLock lock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .createMulticastLock("ptclock");

        // Ids restart at 0 on every discover call. The counter is static, so concurrent calls
        // share it.
        socketIds.set(0);

        // There is a possibility that a device has two network interfaces. Therefore, we need
        // to inspect all available network interfaces and bind sockets to each of them.
        return android.a.b.a_2.a_3.w()
            .a((com.a.a.a.e_2<NetworkInterface>) ni -> {
                // Only interfaces named like "eth0" or "wlan0" are bound. Others such as "lo" are
                // skipped.
                return ni.getName().startsWith("eth") || ni.getName().startsWith("wlan");
            })
            .a((com.a.a.a.c_2<NetworkInterface, b.b.k>) ni -> b.b.k.a((m<Object>) emitter -> {
                MulticastSocket ms = null;
                try {
                    // Binds port 6000 on all local addresses. The group is joined only on this
                    // interface.
                    ms = new MulticastSocket(GROUP_ADDRESS.getPort());

                    ms.joinGroup(GROUP_ADDRESS, ni);
                    ms.setReuseAddress(true);
                    ms.setBroadcast(true);
                    ms.setSoTimeout(0);
                    // A receive waits at most 1000 ms, then throws SocketTimeoutException.
                    ms.setSoTimeout(1000);

                    // Get any IPv4 address of an interface except a link-local
                    final com.a.a.c_2<InetAddress> optional = com.a.a.d_2.a(ni)
                        .a((com.a.a.a.c_2<NetworkInterface, Enumeration<InetAddress>>) NetworkInterface::getInetAddresses)
                        .a((com.a.a.a.c_2<Enumeration<InetAddress>, List<InetAddress>>) Collections::list)
                        .b((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
                        .a((com.a.a.a.e_2<InetAddress>) address -> !address.isLinkLocalAddress() && address instanceof Inet4Address)
                        .d();

                    // An interface with only IPv6 or link-local IPv4 addresses is logged and gets
                    // no listener. The id counter is not advanced for it, so ids stay contiguous.
                    if (optional.c()) {
                        // The first interface with a usable address gets id 0, the next gets 1.
                        emitter.a(new DiscoveryListener(socketIds.getAndIncrement(), ms, optional.b()));
                    } else {
                        Log.w(TAG, "Cannot find a valid address for interface " + ni);
                        ms.close();
                    }
                } catch (SocketException e) {
                    // SocketException is a subclass of IOException, so it must be caught first. It
                    // is logged, the socket is closed and emitter.H_() is called.
                    h.a.a_2.b(e.getMessage());
                    if (ms != null) {
                        ms.close();
                    }
                    emitter.H_();
                } catch (IOException e) {
                    h.a.a_2.b(e);
                    emitter.H_();
                }
            }))
            .a((com.a.a.a.c_2<DiscoveryListener, b.b.k<String>>) l -> l.start(context))
            .d(new MulticastLockReleaser(lock))
            .a(() -> {
                // Guarded because the lock may never have been acquired, and releasing a lock that
                // is not held throws a RuntimeException.
                if (lock.isHeld()) {
                    lock.release();
                }
            });
    }

    /**
     * Acquires multicast lock.
     *
     * @param lock the lock
     */
    static final void acquireLock(WifiManager.MulticastLock lock) throws Exception {
        // Needs the CHANGE_WIFI_MULTICAST_STATE permission. The lock is reference-counted by
        // default, so each acquire needs its own release.
        lock.acquire();
    }

}
