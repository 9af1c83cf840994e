// Stand-in for RxJava 1's Schedulers (obfuscated name used by the app), handing on to RxJava 3.
package g.g;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    private static final g.e_2 IO = new g.e_2(Schedulers.io());
    private static final g.e_2 COMPUTATION = new g.e_2(Schedulers.computation());

    private a_2() {
    }

    /** io */
    public static g.e_2 a() {
        return IO;
    }

    /** computation */
    public static g.e_2 b() {
        return COMPUTATION;
    }
}
