// Stand-in for RxJava 2's Action: the callback without arguments that the stand-ins' onComplete
// and doFinally take (the app passes lambdas here).
package io.reactivex.functions;

@FunctionalInterface
public interface Action {
    void run() throws Exception;
}
