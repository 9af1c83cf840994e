// Stand-in for RxAndroid's AndroidSchedulers under its real name: the same class as b.b.a.b.a_2.
package io.reactivex.android.schedulers;

import b.b.p;

public final class AndroidSchedulers extends b.b.a.b.a_2 {
    private AndroidSchedulers() {
    }

    public static p mainThread() {
        return a();
    }
}
