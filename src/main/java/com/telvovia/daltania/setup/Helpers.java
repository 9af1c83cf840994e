/*
 * Static helpers used across the app: reading streams, assets and raw resources as text,
 * classifying the device and display, finding IP addresses, managing the HTTP response cache,
 * showing dialogs and toasts, gating actions behind a password, and deriving device IDs from a
 * profile. Dialogs and toasts are built inside Runnables posted to the context's main looper, with
 * button listeners taken from the shared listener classes of this package. requirePasswordThen
 * pairs a PasswordClickListener with checkPassword, and runOnUiThreadAndWait uses BlockingRunner
 * with OwnedRunnable to block until main-thread work ends. Initializing the class also installs a
 * default HTTPS socket factory built on the system trust store.
 */
package com.telvovia.daltania.setup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.common.tools.AppHelper;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.upnp.MediaSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

public final class Helpers {
    private static final List<Integer> FREQUENCES = new ArrayList<>(Arrays.asList(new Integer[] { 0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484 }));

    /**
     * -1 means not yet computed; getPlatformType fills it on its first call and later calls return
     * the cached value whatever context they pass.
     */
    private static int platformType = -1;
    private static final Principal BLANK_PRINCIPLE;
    private static final Pattern DURATION_REGEX;

    static {
        BLANK_PRINCIPLE = new X500Principal("CN=Android Debug,O=Android,C=US");
        DURATION_REGEX = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)(?:.(\\d+))?");
        // Initializing the TrustManagerFactory with a null KeyStore uses the platform's default
        // trusted CAs, so HttpsURLConnections opened later without their own factory use this TLS
        // context; if any step throws, the earlier default factory stays in place.
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Decodes UTF-8 line by line and ends every line, the last included, with CRLF whatever ending
     * the source used, so "a\nb" becomes "a\r\nb\r\n". The stream is closed only after a full
     * read; if readLine throws, it stays open.
     */
    public static String readStream(final InputStream is) throws IOException {
        final StringBuilder sb = new StringBuilder();
        final BufferedReader r = new BufferedReader(new InputStreamReader(is, "utf-8"));
        String line;
        while ((line = r.readLine()) != null) {
            sb.append(line).append("\r\n");
        }
        is.close();
        return sb.toString();
    }

    /**
     * A missing or unreadable asset gives the empty string rather than an exception, so callers
     * cannot tell a failure from an empty file.
     */
    public static String readAsset(final Context ctx, final String name) {
        final AssetManager mgr = ctx.getAssets();

        try {
            return readStream(mgr.open(name));
        } catch (IOException e) {
            h.a.a_2.b(e);
            return "";
        }
    }

    /**
     * As with readAsset, a read failure gives the empty string, the same result as an empty
     * resource.
     */
    public static String readRawResource(final int id) {
        try {
            return readStream(App.getAppResources().openRawResource(id));
        } catch (IOException e) {
            h.a.a_2.b(e);
        }
        return "";
    }

    /**
     * Telephony wins first, so any phone-capable device is type 0 even with a large screen;
     * without it, only true multitouch that is not faketouch multitouch gives 1, and single-touch
     * or no touchscreen gives 2.
     */
    public static int getPlatformType(final Context context) {
        if (platformType == -1) {
            PackageManager pm = context.getPackageManager();
            // 0 - Mobile, 1 - Tablet, 2 - Box
            if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
                platformType = 0;
            else if (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
                if (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                        && !pm.hasSystemFeature("android.hardware.faketouch.multitouch"))
                    platformType = 1;
                else
                    platformType = 2;
            } else
                platformType = 2;
        }
        return platformType;
    }

    /**
     * Compares the full display size with the size apps may use: a larger real width or height
     * means something such as a navigation bar takes screen space, so 1080x1920 real against
     * 1080x1794 usable gives true. On APIs without getRealMetrics the fallback reads the usable
     * size, so both sizes match and the result is false.
     */
    public static boolean hasSoftwareNavigation(WindowManager winman)
    {
        boolean hasSoftwareNavigation;
        Display display = winman.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        try {
            display.getRealMetrics(metrics);
        } catch (NoSuchMethodError e) {
            metrics.widthPixels = display.getWidth();
            metrics.heightPixels = display.getHeight();
        }

        int realH = metrics.heightPixels;
        int realW = metrics.widthPixels;

        metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int visibleH = metrics.heightPixels;
        int visibleW = metrics.widthPixels;

        hasSoftwareNavigation = ((realW - visibleW) > 0 || (realH - visibleH) > 0);

        return hasSoftwareNavigation;
    }

    /**
     * Returns the first IPv4 address that is not loopback, in the order interfaces and their
     * addresses are listed, or the empty string when there is none or the lookup fails.
     */
    public static String getLocalIpAddress() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                final NetworkInterface intf = en.nextElement();
                for (final Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address))
                        return inetAddress.getHostAddress();
                }
            }
        } catch (Exception ex) {
            h.a.a_2.a("IP Address", ex.toString());
        }
        return "";
    }

    /**
     * WifiInfo packs the address with the first octet in the lowest byte, so octets are taken from
     * low to high: 0x0100A8C0 gives 192.168.0.1. The top octet uses an unsigned shift so values of
     * 128 and above stay positive. With no Wi-Fi connection the int is 0 and the result is
     * 0.0.0.0.
     */
    public static String getWifiIpAddress(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        final int ip = wifiInfo.getIpAddress();
        final String ipString = String.format(
                "%d.%d.%d.%d",
                ip & 255,
                ip >> 8 & 255,
                ip >> 16 & 255,
                ip >>> 24);
        return ipString;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(final Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void installHttpCache(final Context ctx) {
        try {
            final File httpCacheDir = new File(ctx.getCacheDir(), "http");
            final long httpCacheSize = 10485760;
            if (Build.VERSION.SDK_INT >= 14)
                HttpResponseCache.install(httpCacheDir, httpCacheSize);
            else
                Class.forName("android.net.http.HttpResponseCache")
                        .getMethod("install", new Class[] { File.class, Long.TYPE })
                        .invoke(null, new Object[] { httpCacheDir, httpCacheSize });
        } catch (IOException e) {
            h.a.a_2.b("HTTP response cache installation failed: %s", e);
        } catch (InvocationTargetException e2) {
            h.a.a_2.b(e2);
        } catch (NoSuchMethodException e3) {
            h.a.a_2.b(e3);
        } catch (ClassNotFoundException e4) {
            h.a.a_2.b(e4);
        } catch (IllegalAccessException e5) {
            h.a.a_2.b(e5);
        } catch (Exception e6) {
            h.a.a_2.b(e6);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void flushHttpCache() {
        try {
            final HttpResponseCache cache = (HttpResponseCache) HttpResponseCache.getInstalled();
            if (cache != null) {
                cache.flush();
                cache.close();
            }
        } catch (Exception ex) {
            h.a.a_2.b(ex);
        }
    }

    @Deprecated
    public synchronized static void hideProgressBar(final Context ctx) {
        runOnMainThread(ctx, () -> h.a.a_2.a("Trying to hide invisible progress bar!"));
    }

    public static void showCacheErrorDialog(final Context ctx) {
        showDialogRes(ctx, R.string.warning_title, R.string.error_cannot_create_network_cache_directory_message, true);
    }

    /**
     * Both strings are resolved on the calling thread before any posting happens.
     */
    public static void showDialogRes(Context ctx, int titleRes, int msgRes, boolean useMainThread) {
        showMessageDialog(ctx, ctx.getString(titleRes), ctx.getString(msgRes), useMainThread);
    }

    public static void showMessage(final Context ctx, final String title, final String msg) {
        showMessageDialog(ctx, title, msg, true);
    }

    /**
     * With useMainThread false the dialog is built and shown at once, so the caller must already
     * be on the UI thread; with true it is posted to the context's main looper and this method
     * returns before the dialog appears. Its only button dismisses it.
     */
    public static void showMessageDialog(final Context ctx, final String title, final String msg,
                                         final boolean useMainThread) {
        final Runnable r = () -> {
            final AlertDialog dialog = new AlertDialog.Builder(ctx).create();
            dialog.setTitle(title);
            dialog.setMessage(msg);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, ctx.getString(R.string.btn_ok),
                    CancelDismissListener.instance);
            dialog.show();
        };
        if (useMainThread)
            runOnMainThread(ctx, r);
        else
            r.run();
    }

    /**
     * Called by CancelDismissListener; dismissDialogAction has the same body and serves
     * DismissClickListener.
     */
    static final void dismissDialog(final DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * OK ends the process at once through ExitClickListener; Cancel only closes the dialog.
     */
    public static void showExitConfirmation(final Context ctx) {
        runOnMainThread(ctx, () -> {
            final AlertDialog dialog = new AlertDialog.Builder(ctx).create();
            dialog.setTitle(ctx.getString(R.string.warning_title));
            dialog.setMessage(ctx.getString(R.string.exit_app_message));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, ctx.getString(R.string.btn_ok), ExitClickListener.instance);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, ctx.getString(R.string.btn_cancel), DismissClickListener.instance);
            dialog.show();
        });
    }

    /**
     * Same as exitProcess, kept package-private for ExitClickListener.
     */
    static final void exitProcessNow() {
        System.exit(0);
    }

    static final void dismissDialogAction(final DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void showToast(final Context ctx, final String msg) {
        runOnMainThread(ctx, () -> Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show());
    }

    public static View getDecorView(final Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static WindowManager getWindowManager(final Context ctx) {
        return (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
    }

    public static Display getDefaultDisplay(final Context ctx) {
        return getWindowManager(ctx).getDefaultDisplay();
    }

    @Deprecated
    public static void runOnMainActivity(final MainActivity activity) {
        // Posts MainActivity.reloadPortal to the activity's main looper through ActivityRunnable.
        runOnMainThread(activity, ActivityRunnable.create(activity));
    }

    /**
     * A new Handler is made per call and post always queues, so r runs later even when the caller
     * is already on the main thread.
     */
    public static void runOnMainThread(final Context context, final Runnable r) {
        new Handler(context.getMainLooper()).post(r);
    }

    /**
     * Blocks the calling thread until the task has run on the main thread; it must not be called
     * from the main thread, whose queued task could only run after this call returns, so the
     * thread would wait forever.
     */
    public static void runOnUiThreadAndWait(final TaskCallback task) {
        new BlockingRunner(task).runAndWait();
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app can view the parsed
     * URI.
     */
    public static void openUrl(final Context ctx, final String url) {
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Restores the field's earlier accessible flag after reading; if get throws, the flag stays
     * true.
     */
    public static Object getFieldValue(final Field field, final Object object) throws IllegalAccessException {
        final boolean old = field.isAccessible();
        field.setAccessible(true);
        final Object value = field.get(object);
        field.setAccessible(old);
        return value;
    }

    public static void exitProcess() {
        System.exit(0);
    }

    /**
     * Only re-applies the locale through App; nothing else is reset here.
     */
    public static void resetApp() {
        App.getInstance().applyLocale();
    }

    @Deprecated
    private static String sha256Hex(final String source) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try {
            digest.update(source.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            h.a.a_2.b(e);
        }
        final byte[] bytes = digest.digest();
        final StringBuilder builder = new StringBuilder();
        for (final byte b : bytes)
            builder.append(Integer.toString((b & 255) + 256, 16).substring(1));
        return builder.toString();
    }

    /**
     * The Bundle stays empty, so the settings screen starts with no extras; the active config's
     * protection flag decides whether a password is asked for first.
     */
    public static void openSettings(final Context ctx) {
        final Bundle bundle = new Bundle();
        requirePasswordThen(ctx,
                AppBootstrap.getActiveConfig().getSettingsPasswordProtection(),
                () -> {
                    final Intent intent = new Intent(ctx, AppSettings.class);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                });
    }

    /**
     * Without protection the callback runs at once on the calling thread; with it, a prompt is
     * posted to the main thread and the callback runs only from its OK button. The settings object
     * is fetched now and its password is compared when OK is pressed.
     */
    public static void requirePasswordThen(final Context ctx, final boolean mustConfirm, final ConfirmCallback callback) {
        if (!mustConfirm) {
            callback.onConfirm();
        } else {
            final DBSettings settings = AppBootstrap.getActiveConfig();
            runOnMainThread(ctx, () -> {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(ctx.getString(R.string.password_required_title));
                builder.setMessage(R.string.password_required_msg);
                final EditText passwordField = new EditText(ctx);
                builder.setView(passwordField);
                builder.setPositiveButton("Ok", new PasswordClickListener(passwordField, settings, callback, ctx));
                builder.setNegativeButton("Cancel", CancelClickListener.instance);
                builder.show();
            });
        }
    }

    /**
     * Compares the typed text exactly, case included, with the stored password, and a null stored
     * password never matches. A mismatch shows a toast, and the dialog closes after the click in
     * both cases, so the user must open it again.
     */
    static final void checkPassword(final EditText passwordField, final DBSettings settings, final ConfirmCallback callback, final Context ctx) {
        if (passwordField.getText() != null) {
            if (passwordField.getText().toString().equals(settings.getSettingsPassword())) {
                callback.onConfirm();
            } else {
                showToast(ctx, "Wrong password!");
            }
        }
    }

    /**
     * Body of CancelClickListener; the dialog already closes after a button click, so nothing more
     * is needed.
     */
    static final void doNothing() {
    }

    /**
     * Only tells the backup service that data changed; the system decides when the backup runs.
     */
    public static void requestBackup(final Context ctx) {
        new BackupManager(ctx).dataChanged();
    }

    /**
     * Passes an empty fingerprint, which is kept only by type 2 and other types without their own
     * source.
     */
    public static DeviceInfo generateDeviceIds(final Context ctx, final DBProfile profile, final int deviceType) {
        return generateDeviceIds(ctx, profile, deviceType, "");
    }

    /**
     * deviceType picks the fingerprint: 0 the ANDROID_ID, 1 the profile MAC, 2 the fingerprint
     * passed in unchanged, and 3 the ANDROID_ID, MAC, a media seed and the serial number joined;
     * other types also keep the passed value. The fingerprint is hashed to uppercase SHA-256 hex
     * as deviceId, the second ID and signature are set empty, and all three are written to the
     * profile.
     */
    public static DeviceInfo generateDeviceIds(final Context ctx, final DBProfile profile, final int deviceType, String fingerprint) {
        final DeviceInfo ids = new DeviceInfo();
        switch (deviceType) {
            case 0:
                fingerprint = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                break;
            case 1:
                fingerprint = profile.getMacAddress();
                break;
            case 2: {
                if (fingerprint.isEmpty()) {

                }
            }
            break;
            case 3: {
                String mediaSeed;
                // The stored net interface is used when it yields a non-empty seed; otherwise the
                // default MediaSource supplies the seed, and its uri, or the empty string when
                // null, is stored in the profile as the interface for later calls.
                final String netInterface = profile.getMacSeedNetInterface();
                if (netInterface == null || netInterface.isEmpty()) {
                    final MediaSource media = AppHelper.Api.getDefaultSeed();
                    profile.setMacSeedNetInterface((media.uri == null) ? "" : media.uri);
                    mediaSeed = media.path;
                } else {
                    mediaSeed = AppHelper.Api.getSeed(netInterface);
                    if (mediaSeed.isEmpty()) {
                        final MediaSource media2 = AppHelper.Api.getDefaultSeed();
                        profile.setMacSeedNetInterface((media2.uri == null) ? "" : media2.uri);
                        mediaSeed = media2.path;
                    }
                }

                // String concatenation turns a null part into the text "null" instead of failing.
                fingerprint = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID) + profile.getMacAddress() + mediaSeed + profile.getSerialNumber();
            }
            break;
        }

        try {
            // sha256Hex needs a non-null fingerprint; a null ANDROID_ID or MAC for types 0 and 1
            // throws NullPointerException, which this catch does not handle.
            ids.deviceId = sha256Hex(fingerprint).toUpperCase();
            ids.deviceId2 = "";
            ids.signature = "";
            profile.setDeviceIdLegacy(ids.deviceId);
            profile.setDeviceId2Legacy(ids.deviceId2);
            profile.setDeviceSignatureLegacy(ids.signature);
            // Saved only when the profile already has an ID; a new profile just keeps the values
            // in memory.
            if (profile.getId() != null) profile.update();
        } catch (NoSuchAlgorithmException e) {
            h.a.a_2.b(e);
        }

        return ids;
    }

    /**
     * Picks the unit by the integer part of the log base 1000: 1500 gives exponent 1 and "1.5 kB",
     * 2500000 gives exponent 2 and "2.5 MB". Values below 1000, negatives included, print as plain
     * bytes; the default locale sets the decimal separator.
     */
    public static String formatBytes(final long bytes) {
        if (bytes < 1000L)
            return String.valueOf(bytes) + " B";
        final int exp = (int) (Math.log(bytes) / Math.log(1000.0));
        String unit = "";
        unit += "kMGTPE".charAt(exp - 1);
        return String.format("%.1f %sB", bytes / Math.pow(1000.0, exp), unit);
    }

    /**
     * Returns the usable metrics only when they exceed the full metrics in width or height,
     * otherwise the full ones; on APIs without getRealMetrics both come from getMetrics and the
     * full object is returned.
     */
    public static DisplayMetrics getBestDisplayMetrics(final Context ctx) {
        DisplayMetrics realMetrics = new DisplayMetrics();
        boolean failed = false;
        final Display display = getWindowManager(ctx).getDefaultDisplay();
        try {
            display.getRealMetrics(realMetrics);
        } catch (NoSuchMethodError e) {
            failed = true;
        }

        if (failed) {
            display.getMetrics(realMetrics);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        if( metrics.widthPixels > realMetrics.widthPixels || metrics.heightPixels > realMetrics.heightPixels) {
            return metrics;
        }

        return realMetrics;
    }

    /**
     * getField already finds inherited public fields; each NoSuchFieldException moves up one
     * superclass until none is left, and then IllegalArgumentException names the field and the
     * starting class. The null target in get works only for static fields.
     */
    public static Object getStaticField(final Class<?> type, final String fieldName) throws IllegalArgumentException {
        Class<?> current = type;
        do {
            try {
                final Field field = current.getField(fieldName);
                field.setAccessible(true);
                return field.get(null);
            } catch (NoSuchFieldException localNoSuchFieldException) {
                current = current.getSuperclass();
            } catch (IllegalAccessException e) {
                h.a.a_2.b(e);
            }
        } while (current != null);
        throw new IllegalArgumentException("Field '" + fieldName + "' not found on class " + type);
    }

    /**
     * Action run after the password step is passed or skipped.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Pairs a task with a semaphore that starts with no permits: runAndWait posts the wrapped task
     * to the main looper and waits until OwnedRunnable releases one permit after the task ends.
     */
    public static final class BlockingRunner {
        /**
         * Package-private so OwnedRunnable can release it.
         */
        final Semaphore done;
        private final Runnable task;

        public BlockingRunner(final TaskCallback task) {
            this.done = new Semaphore(0);
            this.task = new OwnedRunnable(this, task);
        }

        public final void runAndWait() {
            new Handler(Looper.getMainLooper()).post(this.task);
            // An interrupt does not end this wait; it is only set again on the thread once the
            // permit arrives.
            this.done.acquireUninterruptibly();
        }
    }

    /**
     * Result of generateDeviceIds; only deviceId gets a hash there, and the other two fields are
     * set empty.
     */
    public static final class DeviceInfo {
        public String deviceId;
        public String deviceId2;
        public String signature;

        public DeviceInfo() {
            super();
        }

        public final String toString() {
            // Prints the simple class name and hash code, then the three IDs, as in
            // "DeviceInfo@123 {device id: ..., device id 2: , signature: }".
            return String.format("%s@%s {device id: %s, device id 2: %s, signature: %s}", new Object[] { this.getClass().getSimpleName(), this.hashCode(), this.deviceId, this.deviceId2, this.signature });
        }

    }

    /**
     * Work handed to runOnUiThreadAndWait; it runs on the main thread.
     */
    public interface TaskCallback {
        void execute();
    }
}
