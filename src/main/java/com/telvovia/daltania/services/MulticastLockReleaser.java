/*
 * Each call of a, whatever subscription it receives, passes the stored lock to
 * RemoteControlService.acquireLock. Any Throwable from that call is rethrown unchanged through
 * sneakyThrow, so checked exceptions leave a method that declares none.
 */
package com.telvovia.daltania.services;

import android.net.wifi.WifiManager;

final class MulticastLockReleaser implements com.a.a.a.b_2<b.b.b.b_2> {
    private final WifiManager.MulticastLock lock;

    MulticastLockReleaser(final WifiManager.MulticastLock pLock) {
        lock = pLock;
    }

    @Override
    public final void a(final b.b.b.b_2 pSubscription) {
        try {
            RemoteControlService.acquireLock(lock);
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
