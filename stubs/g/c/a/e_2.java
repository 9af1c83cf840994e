// Stand-in for RxJava 1's OnSubscribeMap (obfuscated name used by the app).
package g.c.a;

import io.reactivex.rxjava3.core.Observable;

public final class e_2<T, R> implements g.b_2.OnSubscribe<R> {
    private final g.b_2<T> source;
    private final g.b.d_2<? super T, ? extends R> mapper;

    public e_2(g.b_2<T> source, g.b.d_2<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Observable<R> a() {
        return source.rx3.map(mapper::a);
    }
}
