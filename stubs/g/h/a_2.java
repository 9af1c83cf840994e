// Stand-in for RxJava 1's PublishSubject (obfuscated name used by the app), handing on to RxJava 3.
package g.h;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class a_2<T> extends g.b_2<T> {
    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** create */
    public static <T> a_2<T> c() {
        return new a_2<>(PublishSubject.create());
    }

    /** onNext */
    public void b(T value) {
        subject.onNext(value);
    }
}
