// Stand-in for RxJava 2's Scheduler (obfuscated name used by the app), handing on to RxJava 3.
package b.b;

import java.util.concurrent.TimeUnit;

/**
 * Hands each call on to the wrapped RxJava 3 scheduler or worker and wraps the handle it returns.
 */
public class p {
    public final io.reactivex.rxjava3.core.Scheduler rx3;

    public p(io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.rx3 = scheduler;
    }

    /** createWorker */
    public Worker a() {
        return new Worker(rx3.createWorker());
    }

    /** scheduleDirect */
    public b.b.b.b_2 a(Runnable run, long delay, TimeUnit unit) {
        return new b.b.b.b_2(rx3.scheduleDirect(run, delay, unit));
    }

    /** Scheduler.Worker */
    public static final class Worker {
        private final io.reactivex.rxjava3.core.Scheduler.Worker worker;

        Worker(io.reactivex.rxjava3.core.Scheduler.Worker worker) {
            this.worker = worker;
        }

        /** schedule */
        public b.b.b.b_2 a(Runnable run) {
            return new b.b.b.b_2(worker.schedule(run));
        }

        /** schedule (delayed) */
        public b.b.b.b_2 a(Runnable run, long delay, TimeUnit unit) {
            return new b.b.b.b_2(worker.schedule(run, delay, unit));
        }
    }
}
