// Stand-in for RxJava 2's BackpressureStrategy (obfuscated name used by the app).
package b.b;

public enum a_2 {
    BUFFER(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER);

    final io.reactivex.rxjava3.core.BackpressureStrategy strategy;

    a_2(io.reactivex.rxjava3.core.BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
