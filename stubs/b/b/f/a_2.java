// Stand-in for RxJava 2's Schedulers (obfuscated name used by the app), handing on to RxJava 3.
package b.b.f;

import b.b.p;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class a_2 {
    private static final p COMPUTATION = new p(Schedulers.computation());
    private static final p IO = new p(Schedulers.io());
    private static final p NEW_THREAD = new p(Schedulers.newThread());

    protected a_2() {
    }

    /** computation */
    public static p a() {
        return COMPUTATION;
    }

    /** io */
    public static p b() {
        return IO;
    }

    /** newThread */
    public static p c() {
        return NEW_THREAD;
    }
}
