// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name used by the app): runs work on the
// main Looper, handing on to RxJava 3.
package b.b.a.b;

import android.os.Handler;
import android.os.Looper;

import b.b.p;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class a_2 {
    private static final p MAIN_THREAD =
            new p(Schedulers.from(run -> new Handler(Looper.getMainLooper()).post(run)));

    protected a_2() {
    }

    /** mainThread */
    public static p a() {
        return MAIN_THREAD;
    }
}
