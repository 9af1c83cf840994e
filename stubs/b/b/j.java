// Stand-in for RxJava 2's Notification (obfuscated name used by the app), handing on to RxJava 3.
package b.b;

import io.reactivex.rxjava3.core.Notification;

public final class j<T> {
    private final Notification<T> notification;

    j(Notification<T> notification) {
        this.notification = notification;
    }

    @Override
    public String toString() {
        return notification.toString();
    }
}
