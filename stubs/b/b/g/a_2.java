// Stand-in for RxJava 2's PublishSubject (obfuscated names used by the app), handing on to
// RxJava 3.
package b.b.g;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class a_2<T> extends b.b.k<T> {
    private final PublishSubject<T> subject;

    protected a_2() {
        this(PublishSubject.create());
    }

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** create */
    public static <T> a_2<T> b() {
        return new a_2<>();
    }

    /** onNext */
    public final void b_(T value) {
        subject.onNext(value);
    }

    /** onError */
    public final void a_(Throwable error) {
        subject.onError(error);
    }

    /** onComplete */
    public final void E_() {
        subject.onComplete();
    }
}
