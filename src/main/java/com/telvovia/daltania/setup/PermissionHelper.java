/*
 * Requests runtime storage permissions on API 23 and above. Request code 1 maps to reading and
 * writing external storage, and code 2 to reading only. requestPermissions returns true when the
 * platform is older or every permission in the set already checks as granted. Otherwise it starts
 * a request, first offering a retry Snackbar when a rationale is due, and returns false. isGranted
 * then evaluates the result array.
 */
package com.telvovia.daltania.setup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PermissionHelper {

    /**
     * Filled only on API 23 and above, which is the only case where requestPermissions reads it.
     */
    private static final HashMap<Integer, String[]> permissionsByRequest = new HashMap<>();

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsByRequest.put(1, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            });

            permissionsByRequest.put(2, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE"
            });

        }
    }

    public static boolean requestPermissions(Activity activity, int requestCode, int rationaleStringId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = true;
            // Only request codes 1 and 2 have entries in the map.
            String[] permissions = permissionsByRequest.get(requestCode);

            for (String permission : permissions) {
                // granted stays true only while every check equals PERMISSION_GRANTED, so a single
                // failing permission makes the result false.
                granted = (granted && (android.support.v4.content.a_2.b(activity, permission) == PackageManager.PERMISSION_GRANTED));
            }

            if (!granted) {
                // For both request codes, the rationale check looks only at READ_EXTERNAL_STORAGE.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String message = activity.getString(rationaleStringId);
                    Runnable action = () -> android.support.v4.app.a_2.a(activity, permissions, requestCode);

                    // The "Try again" action reruns the same request with the same permissions and
                    // code through RetryClickListener.
                    Snackbar snackbar = Snackbar.a(activity.getWindow().getDecorView().getRootView(), message).a("Try again", new RetryClickListener(action));

                    View view = snackbar.a();
                    FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) view.getLayoutParams());
                    // Top, horizontally centered
                    layoutParams.gravity = 49;
                    view.setLayoutParams(layoutParams);

                    snackbar.a(8000);
                    snackbar.b();
                } else {
                    android.support.v4.app.a_2.a(activity, permissions, requestCode);
                }
            }

            // False means a request or rationale was started, not that the user refused.
            return granted;
        } else {
            return true;
        }
    }

    final static void runAction(final Runnable action) {
        action.run();
    }

    /**
     * Only the first result is checked, and an empty array counts as not granted. For example,
     * {PERMISSION_GRANTED, PERMISSION_DENIED} returns true.
     */
    public static boolean isGranted(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

}
