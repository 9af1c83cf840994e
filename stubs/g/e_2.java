// Stand-in for RxJava 1's Scheduler (obfuscated name used by the app), handing on to RxJava 3.
package g;

public final class e_2 {
    public final io.reactivex.rxjava3.core.Scheduler rx3;

    public e_2(io.reactivex.rxjava3.core.Scheduler rx3) {
        this.rx3 = rx3;
    }
}
