// Stand-in for RxJava 2's PublishSubject under its real name: the same class as b.b.g.a_2.
package io.reactivex.subjects;

public final class PublishSubject<T> extends b.b.g.a_2<T> {
    private PublishSubject() {
    }

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    public void onNext(T value) {
        b_(value);
    }

    public void onComplete() {
        E_();
    }
}
