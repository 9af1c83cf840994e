// Stand-in for RxJava 2's Schedulers under its real name: the same class as b.b.f.a_2.
package io.reactivex.schedulers;

public final class Schedulers extends b.b.f.a_2 {
    private Schedulers() {
    }
}
