// Stand-in for the ad SDK's runtime: its init, its ready state and tasks, its threads and preferences.
package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public final class AppRuntime {
    public enum State { STARTING, READY }

    private static final AppRuntime instance = new AppRuntime();

    volatile State state = State.STARTING;
    final AppContext startTasks = new AppContext(ArrayList::new);
    final AppContext readyTasks = new AppContext(ArrayList::new);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppRuntime getInstance() {
        return instance;
    }

    /**
     * Sets the app context and reads the app properties; the first call turns the runtime READY, as
     * no server configuration is awaited.
     */
    public synchronized void init(Context context) {
        AppContext.init2(context);
        AppProperties.init3();
        if (state != State.READY) {
            new ConfigReadyTask(new AppRuntimeListener(this)).run();
        }
    }

    public boolean isReady() {
        return state == State.READY;
    }

    /** Runs the runnable on the main thread. */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runInBackground(Runnable runnable) {
        AsyncTask2.execute(runnable);
    }

    /** Runs the runnable in the background once the runtime is ready. */
    public synchronized void onReady(Runnable runnable) {
        if (state == State.READY) {
            AsyncTask2.execute(runnable);
        } else {
            ((ArrayList<Runnable>) readyTasks.get()).add(runnable);
        }
    }

    /** The SDK's own preferences. */
    public SharedPreferences getPreferences() {
        return AppContext.getAppContext().getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getAppContext());
    }
}
