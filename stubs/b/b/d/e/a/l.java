// Stand-in for RxJava 2's FlowableInternalHelper.RequestMax (obfuscated name used by the app).
package b.b.d.e.a;

import org.reactivestreams.Subscription;

public enum l implements com.a.a.a.b_2<Subscription> {
    INSTANCE;

    @Override
    public void a(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
