// Stand-in for the ad SDK's background task: doInBackground on a worker thread, onPostExecute on the main thread.
package com.appbrain.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTask2 {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ad-sdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    public final void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Object result = doInBackground();
            main.post(() -> onPostExecute(result));
        });
    }

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
