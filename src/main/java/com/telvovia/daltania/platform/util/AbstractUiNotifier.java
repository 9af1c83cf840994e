/*
 * Runs UI work on the main thread of the stored Context: long toasts, one progress dialog, and
 * activity launches. Each UI call goes through runOnUi, so callers on any thread never touch views
 * directly. The dialog reference is static, so every instance shares one slot: showMessageRes
 * replaces any open dialog and refresh closes it.
 */
package com.telvovia.daltania.platform.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.StringProvider;

import h.a.a_2;

public abstract class AbstractUiNotifier implements ActivityHost {

    /**
     * Static, so one tracked dialog is shared by all instances; it is read and written only inside
     * runnables posted to the main thread.
     */
    private static ProgressDialog progressDialog = null;
    private final StringProvider resources;

    private Context context;

    public AbstractUiNotifier(Context context, StringProvider resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public final void runOnUi(Runnable runnable) {
        // Posts rather than runs directly, so even a call made on the main thread runs later,
        // after the current message is handled.
        new Handler(context.getMainLooper()).post(runnable);
    }

    public final void openActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        // Android needs this flag to start an activity from a Context that is not an Activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void showMessage(Context ctx, String msg) {
        runOnUi(() -> Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show());
    }

    @Override
    public final void showMessageRes(Context ctx, int resId) {
        // Despite its name, this shows a progress dialog: the title is the please-wait string and
        // the body is the text of resId.
        showProgressDialog(
                ctx,
                resources.resolveId(R.string.please_wait_msg),
                resources.resolveId(resId));
    }

    private synchronized void showProgressDialog(Context context, String title, String message) {
        runOnUi(() -> {
            // Dismissing the old dialog first keeps the static field pointing at the only visible
            // dialog, so a later refresh can close it.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(context, title, message, true);
        });
    }

    @Override
    public final synchronized void refresh() {
        runOnUi(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            } else {
                a_2.a("Trying to hide invisible progress bar!");
            }
        });
    }
}
