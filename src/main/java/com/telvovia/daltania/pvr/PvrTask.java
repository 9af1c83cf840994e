/*
 * Contract MagPvrService uses for a job: id, timing, state and result values, scheduling and
 * stopping.
 */
package com.telvovia.daltania.pvr;

public interface PvrTask {
    void schedule();
    int stop();

    int getId();
    void setId(int id);
    b.b.g.a_2<Integer> getStateSubject();
    b.b.g.a_2<android.a.b.a_2.a_3> getResultSubject();
    long getStartTime();
    long getStopTime();
}
