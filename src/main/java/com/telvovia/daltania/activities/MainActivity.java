/*
 * Runs the app's main screen: a full-screen landscape window that shows a portal in a WebView over
 * a native video surface whose player engine is chosen by the active profile. onCreate injects the
 * dependencies, registers the player engines and applies window and orientation settings; the
 * first onStart builds the controls, cookies, side menu, media routing and broadcast receivers,
 * then calls loadPortal once the player registry signals it is ready. loadPortal checks the
 * profile's portal URL, waits for a permission result for file URLs, and otherwise rebuilds the
 * WebView and activates the selected player. The later lifecycle callbacks resume or stop
 * playback, handle picture-in-picture and release services and receivers. Splash text, touches and
 * permission results pass between components through three PublishSubjects.
 */
package com.telvovia.daltania.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.google.android.gms.cast.CastDevice;
import com.telvovia.player.api.MpvPlayer;
import com.telvovia.daltania.App;
import com.telvovia.daltania.state.DefaultValueProvider;
import com.telvovia.daltania.listeners.PlaybackListener;
import com.telvovia.daltania.api.AppLifecycle;
import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.net.response.ListResponse;
import com.telvovia.daltania.model.exceptions.UpdateException;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateDao;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.database.DBUpdateNewsDao;
import com.telvovia.daltania.upnp.model.MountTable;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.gui.DrawerAdapter;
import com.telvovia.daltania.gui.MainMenuListener;
import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.gui.fragments.BaseButtonsFragment;
import com.telvovia.daltania.player.ExoPlayerAdapter;
import com.telvovia.daltania.player.ExternalPlayer;
import com.telvovia.daltania.player.IjkPlayer;
import com.telvovia.daltania.injection.ActivityModule;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.setup.Analytics;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.setup.PermissionHelper;
import com.telvovia.daltania.setup.ValueHolder;
import com.telvovia.daltania.migration.UpdateManager;
import com.telvovia.daltania.webview.WebViewManager;
import com.telvovia.daltania.inject.AppModule;
import com.telvovia.daltania.inject.ProviderComponent;
import com.daltania.databinding.ActivityMainBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/**
 * Registers no listener itself; the OnSystemUiVisibilityChangeListener callback only runs if
 * something installs this activity on a view.
 */
public final class MainActivity extends AppCompatActivity implements View.OnSystemUiVisibilityChangeListener {

    /**
     * Mode 0 routes popup controls to screenButtonsFragment and mode 1 to touchControlFragment;
     * setControlsMode writes it and accepts other values without changing the fragment.
     */
    public int controlsMode = 0;
    @Inject protected AppBootstrap settingsProvider;
    @Inject protected DBSettings activeProfile;
    @Inject protected PreferenceStore daoSession;
    @Inject protected com.telvovia.daltania.player.engine.PlaybackListener playerRegistry;
    @Inject protected PlaybackScheduler updateInstaller;
    @Inject protected WebViewHost playerController;
    @Inject protected Lifecycle sessionTracker;
    @Inject protected UpnpServiceProvider upnpServiceConnection;
    @Inject protected HostProvider mediaStateReceiver;
    @Inject protected Toolbar2 startupController;
    @Inject protected ActivityHost layoutHolder;
    /**
     * Stays null until the first onResume, which is the only time the profile-id extra is read; it
     * is then true after each resume and false after each pause.
     */
    private Boolean resumed = null;
    private ConfigurationChangedReceiver configurationReceiver =
            new ConfigurationChangedReceiver();
    private BaseButtonsFragment screenButtonsFragment;
    private PlaybackListener touchControlFragment;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * Copied from the always-show-overlay-buttons setting; when true, dispatchTouchEvent treats
     * every pointer, mouse included, like a finger.
     */
    private boolean touchAsMouse = false;
    /**
     * Carries splash progress text from showSplashProgress to its subscribers; it is completed one
     * second after the portal load starts, and as a PublishSubject it ignores later onNext calls.
     */
    private PublishSubject<String> messageSubject = PublishSubject.create();
    /**
     * Receives finger ACTION_DOWN events that land outside the visible top bar and every non-DOWN
     * event.
     */
    private PublishSubject<MotionEvent> touchSubject = PublishSubject.create();
    /**
     * Each permission result is pushed here as a ValueHolder of request code and grant state;
     * loadPortal filters for code 2, and since a PublishSubject does not replay, the subscription
     * has to exist before the result arrives.
     */
    private PublishSubject<ValueHolder> permissionSubject = PublishSubject.create();
    /**
     * Makes the first onResume skip restarting playback, because nothing has been stopped by
     * onPause yet.
     */
    private boolean firstResumePending = true;
    /**
     * Limits the heavy setup in onStart to the first start of this instance; every later onStart
     * (after onStop) skips it.
     */
    private boolean initialized = false;
    /**
     * Cleared while in picture-in-picture so touches cannot bring up the popup buttons.
     */
    private boolean touchEnabled = true;
    private Boolean navigationBarHidden;
    private ActionBarDrawerToggle drawerToggle;
    private AudioManager audioManager;
    private ActivityMainBinding viewBinding;

    // Receives USB permission and device attach broadcasts
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Android clears SYSTEM_UI_FLAG_HIDE_NAVIGATION on user interaction, so this runs each
        // time the hidden bar reappears; the player is sent enterFullscreen and then
        // exitFullscreen, ending with exit.
        playerController.fitAllToScreen();
        getPlayer().enterFullscreen();
        getPlayer().exitFullscreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls precede
        // super.onCreate and setContentView; a later request throws an AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

        // Set before super.onCreate so the window decor is built with this no-action-bar theme.
        setTheme(R.style.Theme_STBMainActivity_NoActionBar);

        super.onCreate(savedInstanceState);

        // The @Inject fields are null until this call fills them, so every use of
        // startupController, layoutHolder and the other fields below depends on it coming first.
        android.a.b.a_2.a_3.p().inject(this);
        startupController.attach(this);
        layoutHolder.attachActivity(this);
        android.a.b.a_2.a_3.a(new ActivityModule(this));

        // Keys registered here are what profile.getMediaPlayer() must match when loadPortal calls
        // selectPlayer; "mpv" exists only on API 21 and later.
        playerRegistry.registerPlayer("exo", R.string.exo_player_name, ExoPlayerAdapter.class);
        playerRegistry.registerPlayer("ijk", R.string.ijk_player_name, IjkPlayer.class);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            playerRegistry.registerPlayer("mpv", R.string.mpv_player_name, MpvPlayer.class);
        }

        // Every later view access goes through viewBinding, so nothing may touch it before this
        // call.
        viewBinding = (ActivityMainBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
        App.getInstance().applyLocale();

        navigationBarHidden = settingsProvider.getConfig().getHideNavigationBar();
        // Only "landscape" and "reverse_landscape" pin the orientation; any other stored value,
        // for example "auto", falls back to sensor landscape.
        switch (settingsProvider.getConfig().getScreenOrientation()) {
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "reverse_landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        // On API 14 and later the navigation bar is hidden; on API 11 to 13 only the low-profile
        // flag is applied; older versions get nothing.
        if (navigationBarHidden) {
            View rootView = findViewById(android.R.id.content).getRootView();
            if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }

        // Read once here; a changed setting takes effect only in a new instance of the activity.
        touchAsMouse = settingsProvider.getConfig().getAlwaysShowOverlayButtons();

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Keeps the display awake for as long as this window is visible, so video playback is not
        // interrupted by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hardware acceleration is forced on the window only when the configured value is exactly
        // 2; other values leave the manifest or default setting.
        if (AppBootstrap.getInstance().getConfig().getActivityHardwareAcceleration() == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        com.appbrain.b_2.a(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        ((AppLifecycle) this.getApplication()).checkDeviceId();

        if (!initialized) {
            showSplashProgress(R.string.splash_screen_progress_configuring_display_controls);
            // Both fragments come from activity_main; the casts throw ClassCastException if the
            // layout declares different fragment types.
            screenButtonsFragment = (BaseButtonsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.screen_buttons_fragment);
            touchControlFragment = (PlaybackListener) getSupportFragmentManager()
                    .findFragmentById(R.id.touch_control_fragment);

            // Each fragment is initialized before it is reset, and both must exist before
            // setControlsMode picks one of them below.
            screenButtonsFragment.initControls();
            screenButtonsFragment.resetControls();
            touchControlFragment.initControls();
            touchControlFragment.resetControls();
            // The popup controller keeps this activity until it is cleared in onPause when
            // finishing, or in onDestroy otherwise.
            PopupButtonsController.getInstance().setActivity(this);

            com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).a(this);

            showSplashProgress(R.string.splash_screen_progress_configuring_audio);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Music volume is set to index 9 on every new instance, replacing whatever level the
            // user had left.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0x10);

            showSplashProgress(R.string.splash_screen_progress_configuring_browser);
            // The WebView host must be attached to the container before loadPortal adds a WebView
            // to it.
            playerController.attachTo(viewBinding.content.videoContainer);

            // Allow to set cookies
            CookieSyncManager.createInstance(this);
            // RuntimeExceptions from the cookie setup are only handed to h.a.a_2.b; because that
            // catch comes first, the error dialog appears only for checked exceptions, with its
            // own message for PackageManager.NameNotFoundException.
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeSessionCookie();
                if (VERSION.SDK_INT != 19) {
                    cookieManager.hasCookies();
                }
                CookieSyncManager.getInstance().sync();
            } catch (RuntimeException e) {
                h.a.a_2.b(e);
            } catch (Exception e) {
                h.a.a_2.b(e);
                new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                        .setMessage((e instanceof PackageManager.NameNotFoundException)
                                ? R.string.error_webview_package_not_found
                                : R.string.error_cannot_create_cookie_manager)
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> dismissErrorDialog(dialog))
                        .create()
                        .show();
            }

            showSplashProgress(R.string.splash_screen_progress_configuring_side_menu);

            // Hide drawer layout while initializing
            viewBinding.drawerList.setVisibility(View.INVISIBLE);
            // set up the drawer's list view with items and click listener
            viewBinding.drawerList.setAdapter(new DrawerAdapter(this));
            // Row clicks are forwarded to the row view itself by SideMenuItemClickListener.
            viewBinding.drawerList.setOnItemClickListener(new SideMenuItemClickListener());
            viewBinding.drawerLayout.setScrimColor(Color.TRANSPARENT);
            // The toggle is built in onStart, which Android calls before onPostCreate, so
            // drawerToggle exists when onPostCreate syncs it.
            drawerToggle = new ActionBarDrawerToggle(this, viewBinding.drawerLayout,
                    screenButtonsFragment.getToolbar(), R.string.drawer_open, R.string.drawer_close) {
            };
            viewBinding.drawerLayout.a(drawerToggle);

            // Set controls mode
            setControlsMode(0);

            // setControlsMode just showed the popup buttons; they are hidden again here so they
            // stay off until the user interacts.
            PopupButtonsController.getInstance().showPopupButtons2(false);

            // Init Chromecast interface
            if (mediaRouter == null) {
                // The router and callback are created once per instance; the callback is removed
                // in onPause when finishing or in onDestroy otherwise.
                mediaRouter = MediaRouter.getInstance(getApplicationContext());
                mediaRouterCallback = new MediaRouteCallback();
            }
            // The discovery flag makes the router actively scan for routes matching the main
            // menu's selector while the callback is registered.
            mediaRouter.addCallback(screenButtonsFragment.getMainMenu().getRouteSelector(), mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

            try {
                Helpers.installHttpCache(MainActivity.this);
            } catch (NoClassDefFoundError e) {
                // Cache is not supported
            }

            // The first-start activity is launched on top, and the flag is then cleared and saved
            // so the next start skips it.
            boolean showFirstStartDialog = settingsProvider.getConfig().getFirstStart();
            if (showFirstStartDialog) {
                Intent firstStartDialogIntent = new Intent(MainActivity.this, FirstStartDialogActivity.class);
                startActivity(firstStartDialogIntent);
            }

            if (showFirstStartDialog) {
                activeProfile.setFirstStart(Boolean.valueOf(false));
                daoSession.update(activeProfile);
            }

            // Receiver registration, installer logging, backup request, silent update check and
            // service start run off the main thread; the receivers' onReceive still runs on the
            // main thread because no Handler is given.
            new Thread(() -> {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
                intentFilter.addAction("android.intent.action.MEDIA_CHECKING");
                intentFilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
                intentFilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intentFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
                intentFilter.addAction("android.intent.action.MEDIA_SHARED");
                intentFilter.addAction("android.intent.action.MEDIA_BUTTON");
                intentFilter.addAction("android.intent.action.MEDIA_EJECT");
                intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
                intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
                intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTABLE");
                intentFilter.addAction("android.intent.action.MEDIA_NOFS");
                // An IntentFilter with no data scheme only matches intents without data, and media
                // broadcasts carry file: URIs, so without this scheme none of the actions above
                // would be delivered.
                intentFilter.addDataScheme("file");
                registerReceiver((BroadcastReceiver) mediaStateReceiver, intentFilter);

                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.CONFIGURATION_CHANGED");
                registerReceiver(configurationReceiver, intentFilter2);

                Analytics.getInstance().logInstaller();
                Helpers.requestBackup(MainActivity.this);
                // Passing true keeps a failed or empty update check from showing an error at
                // start-up.
                MainActivity.this.checkForUpdates(true);
                startService(new Intent(MainActivity.this, TaskSchedulerService.class));
                IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
                filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
                filter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");
                // A failed USB registration is handed to h.a.a_2.b so the rest of the thread's
                // work is not affected.
                try {
                    registerReceiver(usbReceiver, filter);
                } catch (Exception ex) {
                    h.a.a_2.b(ex);
                }
            }).start();

            showSplashProgress(R.string.splash_screen_progress_starting_portal);
            // The portal is loaded only after the player registry reports ready, with
            // AndroidSchedulers.mainThread() in the chain because loadPortal creates views.
            this.playerRegistry.whenReady().a(AndroidSchedulers.mainThread()).e(ready -> loadPortal());

            // Binding on the application context must be matched by unbinding on the same context,
            // which onPause and onDestroy do.
            Intent it = new Intent(this, AndroidUpnpServiceImpl.class);
            getApplicationContext()
                    .bindService(it, upnpServiceConnection.getServiceConnection(),
                            Context.BIND_AUTO_CREATE);
        }

        // Set on every start, so the block above runs only once even after the activity is stopped
        // and started again.
        initialized = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).e();
    }

    /**
     * Messages sent after messageSubject completes are dropped without error.
     */
    private void showSplashProgress(int status) {
        String message = getString(status);
        messageSubject.onNext(message);
    }

    /**
     * Shows a dialog for the newest stored update. A failed fetch becomes an empty response, so
     * the local table is still read. With no rows the chain fails with NoSuchElementException;
     * UpdateCheckErrorHandler reports it, and other errors, unless silent (the check at start-up is
     * silent, one the user asks for is not).
     */
    public void checkForUpdates(boolean silent) {
        AppBootstrap.getInstance();
        // When automatic checks are off, nothing happens at all, even for a check the user asked
        // for.
        if (AppBootstrap.getGlobalSettings().getAutoCheckUpdates()) {
            // Sorting by descending version id makes firstOrError pick the newest row; with ids 3,
            // 7 and 5 the order becomes 7, 5, 3 and update 7 is shown.
            updateInstaller.observePlayer()
                    .b(Schedulers.b())
                    .onErrorReturnItem(new ListResponse())
                    .b((Function<Object, List>) response -> getNewerUpdates())
                    .a((Function<Iterable, Observable>) Observable::a)
                    .sorted((Comparator<DBUpdate>) (first, second) ->
                            second.getVersionId().compareTo(first.getVersionId()))
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Consumer<DBUpdate>) localUpdate -> {
                                final String currentLang =
                                        UpdateManager.getLanguageCode();
                                // News is looked up for this update in the current language; only
                                // the first matching row is shown, and with none a stock text is
                                // used.
                                final List newsList = daoSession.findMany(
                                        DBUpdateNews.class,
                                        DBUpdateNewsDao.Properties.UpdateId.a(localUpdate.getId()),
                                        DBUpdateNewsDao.Properties.Lang.a(currentLang));

                                new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.info_title))
                                        .setMessage(String.format(getString(R.string.app_update_new_version_available),
                                                localUpdate.getVersionName(),
                                                !newsList.isEmpty() ? ((DBUpdateNews) newsList.get(0)).getText()
                                                        : getString(R.string.app_update_news_not_available)
                                        ))
                                        .setPositiveButton(getString(R.string.app_update_install_update), (dialog, which) -> {
                                            // installUpdate dismisses the dialog itself, after the
                                            // prepare attempt.
                                            installUpdate(localUpdate, dialog);
                                        })
                                        .setNeutralButton(getString(R.string.app_update_hide_update), (dialog, which) -> {
                                            // After hiding, getNewerUpdates no longer returns this
                                            // row, so it is not offered again.
                                            hideUpdate(localUpdate, dialog);
                                        })
                                        .setNegativeButton(getString(R.string.btn_close),
                                                (dialog, which) -> dismissDialog(dialog))
                                        .create().show();
                            },
                            new UpdateCheckErrorHandler(this, silent));
        }
    }

    /**
     * Selects stored updates above a fixed version threshold, for one flavor, and not marked
     * ignored; the caller does the ordering.
     */
    final List getNewerUpdates() throws Exception {
        return daoSession.findMany(DBUpdate.class,
                new org.b.a.d.j.b_2(DBUpdateDao.Properties.Version_id, ">?", Integer.valueOf(10110202)),
                DBUpdateDao.Properties.Flavor.a("com.telvovia.stb.emu.pro"),
                DBUpdateDao.Properties.Is_ignored.a(Boolean.valueOf(false)));
    }

    /**
     * A failed prepare is logged and reported to the user. The dialog is dismissed either way.
     */
    final void installUpdate(DBUpdate localUpdate, DialogInterface d) {
        try {
            updateInstaller.prepare(this, localUpdate.getId().longValue());
        } catch (UpdateException e) {
            h.a.a_2.b(e);
            Helpers.showMessageDialog(this, getString(R.string.msg_error), e.getMessage(), false);
        }
        d.dismiss();
    }

    /**
     * The ignored flag is persisted before the dialog closes, so a quick new check already
     * excludes this update.
     */
    final void hideUpdate(DBUpdate localUpdate, DialogInterface d) {
        localUpdate.setIsIgnored(Boolean.valueOf(true));
        daoSession.update(localUpdate);
        d.dismiss();
    }

    static final void dismissDialog(DialogInterface d) {
        d.dismiss();
    }

    static final void dismissErrorDialog(DialogInterface d) {
        d.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the center-key release so the superclass never handles it; its
        // key-down still goes to super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // For request code 1002, when the external player is still playing outside full
            // display and the profile allows it, one key is forwarded to the portal: back wins
            // over home, and home over enter.
            if (requestCode == 1002) {
                playerController.enablePortalJavaScript();
                PlayerControl player = playerRegistry.getPlayerControl();
                if (player instanceof ExternalPlayer) {
                    DBProfile profile = (DBProfile) settingsProvider.getProfile();
                    if (player.isPlaying() && !player.isFullDisplay() && profile.getExternalPlayerSendKeyEvent()) {
                        int keyCode = 0;
                        if (profile.getExternalPlayerSendBackKeyEvent()) {
                            keyCode = KeyEvent.KEYCODE_BACK;
                        } else if (profile.getExternalPlayerSendExitKeyEvent()) {
                            keyCode = KeyEvent.KEYCODE_HOME;
                        } else if (profile.getExternalPlayerSendOkKeyEvent()) {
                            keyCode = KeyEvent.KEYCODE_ENTER;
                        }
                        // Stays 0 when none of the three profile flags is set, in which case no
                        // key is sent.
                        if (keyCode > 0) {
                            // Copied into a variable that is never reassigned, because the lambda
                            // cannot capture keyCode, which is reassigned above.
                            int code = keyCode;
                            playerController.observeInputHandler().a(k -> { k.dispatchKeyAction(code); });
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            h.a.a_2.b(ex);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Every branch reports ORIENTATION_LANDSCAPE, so the superclass and the drawer toggle
        // always see a landscape configuration whatever the device reports.
        switch (settingsProvider.getConfig().getScreenOrientation()) {
            case "reverse_landscape":
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case "landscape":
            default:
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
        }
        // The locale is reapplied before super so resources reloaded for the new configuration use
        // it.
        App.getInstance().applyLocale();
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);
    }

    public void reloadPortal() {
        // Goes through the same skip_reload check as the first load.
        loadPortal();
    }

    public void loadPortal() {
        PopupButtonsController.getInstance().resetHideTimer();

        // Only the value "1" makes this a no-op apart from the timer reset; getIntent keeps
        // returning the launching intent because onNewIntent never calls setIntent.
        String val = getIntent().getStringExtra("skip_reload");
        if (val == null || !"1".equals(val)) {
            // Reset before the profile is read, so the profile below comes after the reset.
            AppBootstrap.getInstance().reset();
            DBProfile profile = (DBProfile) settingsProvider.getProfile();
            String fixedPortalUrl = profile.getPortalUrl().trim();
            if (fixedPortalUrl.startsWith("/")) {
                fixedPortalUrl = "file://" + fixedPortalUrl;
            }

            URI uri = null;
            try {
                uri = URI.create(fixedPortalUrl);
            } catch (IllegalArgumentException e) {
                h.a.a_2.b(e);
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(20, 20, 20, 20);
                TextView tv = new TextView(this);
                tv.setText(R.string.incorrect_portal_url_message);
                final EditText editText = new EditText(this);
                editText.setText("");
                editText.append(profile.getPortalUrl());
                layout.addView(tv);
                layout.addView(editText);
                new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                        .setView(layout)
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> saveProfileUrl(profile, editText, dialog))
                        .setNegativeButton(R.string.btn_cancel, null)
                        .create().show();
                return;
            }

            com.a.a.c_2 uriScheme = com.a.a.c_2.b(uri)
                    .a((com.a.a.a.c_2<URI, String>) URI::getScheme)
                    .a((com.a.a.a.e_2<String>) scheme -> scheme != null);
            // For a file-scheme URI, when PermissionHelper.requestPermissions with code 2 returns
            // false, loading waits for a result with code 2: a grant calls
            // startupController.show(), a denial shows an error; true from the request, or any
            // other scheme, takes the else branch.
            if (uriScheme.c() && "file".equals(uriScheme.b())
                    && !PermissionHelper.requestPermissions(this, 2,
                    R.string.permission_to_load_local_portal_required)) {
                // Subscribing right after sending the request still catches the result, which
                // arrives later on the main thread through onRequestPermissionsResult.
                permissionSubject
                        .a((Predicate<ValueHolder>) result -> result.getCode() == 2)
                        .a()
                        .a((Consumer<ValueHolder>) result -> {
                            if (result.isEnabled()) {
                                this.startupController.show();
                            } else {
                                new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                                        .setMessage(R.string.cannot_load_local_file_permission_denied)
                                        .setPositiveButton(R.string.btn_ok, null)
                                        .create().show();
                            }
                        }, h.a.a_2::b, () -> {
                        });
            } else {
                // The container is brought to the front and the history cleared before the new
                // WebView component is set; the WebView built next reads it.
                getVideoContainer().bringToFront();
                playerController.closeAllTabs();
                // A new component is built on every load from the current profile and shared
                // services, with a fresh MountTable and DefaultValueProvider each time.
                playerController.setComponent(ProviderComponent.builder()
                        .setModule(new AppModule(this, activeProfile, profile, playerRegistry, daoSession,
                                new MountTable(), new DefaultValueProvider(), android.a.b.a_2.a_3.p(),
                                mediaStateReceiver, upnpServiceConnection, startupController))
                        .build());

                playerController.addView(WebViewManager.createWebViewForUri(this, uri));

                // The previous engine is stopped before the profile's engine is selected, so two
                // engines never play at once; selectPlayer takes one of the keys registered in
                // onCreate.
                getPlayer().stop();
                playerRegistry.selectPlayer(profile.getMediaPlayer()).activate();
                // Show video surface
                SurfaceView surfaceView = (SurfaceView) findViewById(R.id.video_surface);
                // The surface is made visible and re-laid out after the engine change so the new
                // player renders into it.
                surfaceView.setVisibility(View.VISIBLE);
                surfaceView.forceLayout();

                g.c.e.f_2 portalUri = g.c.e.f_2.a(uri);
                g.e_2 scheduler = g.g.a_2.a();
                int bufferSize = g.c.e.d_2.a;
                // The portal URL is logged only when non-null, but the media player is logged in
                // both cases.
                portalUri.b(scheduler).a(loadedUri -> {
                    if (loadedUri != null) {
                        Analytics.getInstance();
                        Analytics.logPortalUrl(loadedUri.toString());
                    }
                    Analytics.getInstance().logMediaPlayer();
                });

                // One second after the portal load starts this timer completes, and messageSubject
                // with it, which ends the splash progress messages for all subscribers.
                g.b_2 delayed = g.c.a.a_2.a().c(new g.c.a.g_2<>(1, TimeUnit.SECONDS, g.g.a_2.b()));
                g.b.b_2 onNext = value -> {
                };
                g.b.b_2 onError = (g.b.b_2<Throwable>) h.a.a_2::b;
                g.b.a_2 onCompleted = messageSubject::onComplete;
                delayed.b(new g.c.e.a_2(onNext, onError, onCompleted));
            }
        }
    }

    /**
     * The edited text is saved untrimmed, because loadPortal trims it, and the reload can show
     * this dialog again if the URL is still invalid.
     */
    final void saveProfileUrl(DBProfile profile, EditText editText, DialogInterface dialog) {
        profile.setPortalUrlValue(editText.getText().toString());
        daoSession.update(profile);
        loadPortal();
        dialog.dismiss();
    }

    private PlayerControl getPlayer() {
        return playerRegistry.getPlayerControl();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onResume() {
        super.onResume();
        // Below API 24 this always runs; from API 24 it is skipped while in picture-in-picture.
        if (VERSION.SDK_INT < VERSION_CODES.N || !isInPipMode()) {
            if (resumed == null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Bundle.getLong returns 0 for a missing key, so without the extra the active
                    // profile is left as it is.
                    Long prefId = bundle.getLong("profile-id");
                    if (prefId > 0L) {
                        activeProfile.setProfileId(prefId);
                        daoSession.update(activeProfile);
                    }
                }
            }

            // Playback restarts only on later resumes and only with pause-in-background set, the
            // same setting under which onPause stopped it.
            if (!firstResumePending) {
                if (settingsProvider.getConfig().getPauseMediaInBackground()) {
                    WebViewManager.getInstance().focusTopWebView();
                    getPlayer().start();
                }
            }
            firstResumePending = false;

            // Pairs with sessionTracker.onCreate in onPause.
            sessionTracker.onAttach(this);
            resumed = true;

            Observable.a((Callable<List>) this::getNewerUpdates).b(result -> (new Object[1])[0] = result, h.a.a_2::b);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {

        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering picture-in-picture disables touch popups and makes the player fullscreen,
        // raising the top view only when nothing plays; leaving re-enables touch and raises the
        // top view for full display, otherwise the video container.
        if (isInPictureInPictureMode) {
            setTouchControlsEnabled(false);

            getPlayer().setFullscreen(true);
            if (!getPlayer().isPlaying()) {
                layoutHolder.getTopView().a(View::bringToFront);
            }
        } else {
            setTouchControlsEnabled(true);

            getPlayer().setFullscreen(false);
            if (getPlayer().isFullDisplay()) {
                layoutHolder.getTopView().a(View::bringToFront);
            } else {
                layoutHolder.getContainerView().a(View::bringToFront);
            }
        }
    }

    @TargetApi(VERSION_CODES.N)
    private boolean isInPipMode() {
        return isInPictureInPictureMode();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onPause() {
        super.onPause();

        // On API 24 and later, already being in picture-in-picture, or entering it from the
        // profile setting, returns before the stop below; an IllegalStateException also returns,
        // so playback then continues too.
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            if (isInPipMode()) {
                return;
            }

            if (activeProfile.getPipModeOnPause()) {
                try {
                    enterPictureInPictureMode();
                    return;
                } catch (IllegalStateException ex) {
                    h.a.a_2.a("PiP mode is not supported by this device", new Object[0]);
                    return;
                }
            }
        }

        sessionTracker.onCreate();
        if (settingsProvider.getConfig().getPauseMediaInBackground()) {
            // Save current playback position
            long position = getPlayer().getPosition();
            long duration = getPlayer().getDuration();
            // Resume time is rewound 5000: position 30000 of 60000 is saved as 25000, 58000 of
            // 60000 as 0, and 2000 of 60000 gives -3000, which is not saved, so the earlier resume
            // time stays.
            if (duration - position < 5000L) {
                position = 0L;
            } else {
                position -= 5000L;
            }

            getPlayer().stop();
            if (position >= 0L) {
                ((DBProfile) AppBootstrap.getInstance().getProfile()).setVideoResumeTime(Long.valueOf(position));
            }
        }
        resumed = false;

        // When finishing, cleanup happens here; onDestroy repeats it only when not finishing, so
        // each path unbinds and removes the callback once.
        if (this.isFinishing()) {
            PopupButtonsController.getInstance().setActivity((Activity) null);
            mediaRouter.removeCallback(mediaRouterCallback);

            try {
                Helpers.flushHttpCache();
            } catch (NoClassDefFoundError e) {
            }
            getApplicationContext().unbindService(upnpServiceConnection.getServiceConnection());
        }
    }

    @Override
    protected void onDestroy() {
        audioManager = null;
        // The player is unmuted before teardown so the mute state is not carried past this
        // activity.
        getPlayer().unmute();

        // When destroyed without finishing, onPause skipped this cleanup.
        if (!this.isFinishing()) {
            PopupButtonsController.getInstance().setActivity((Activity) null);
            mediaRouter.removeCallback(mediaRouterCallback);
            getApplicationContext().unbindService(upnpServiceConnection.getServiceConnection());
        }

        // Each unregister is wrapped separately because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, for example when the
        // background thread in onStart did not get that far.
        try {
            unregisterReceiver(usbReceiver);
        } catch (Exception e) {
            h.a.a_2.b(e);
        }

        try {
            unregisterReceiver((BroadcastReceiver) mediaStateReceiver);
        } catch (Exception ex) {
            h.a.a_2.b(ex);
        }

        try {
            unregisterReceiver(configurationReceiver);
        } catch (Exception ex) {
            h.a.a_2.b(ex);
        }

        try {
            // Tells the backup service that data changed so a backup is scheduled.
            new BackupManager(getApplicationContext()).dataChanged();
        } catch (Exception ex) {
            h.a.a_2.b(ex);
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The "init" action stops playback and shows the startup controller; other extras in the
        // new intent are not read.
        if ("init".equals(intent.getStringExtra("action"))) {
            getPlayer().stop();
            this.startupController.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent touch) {
        // A DOWN event takes the finger branch for a finger when Helpers.getPlatformType is not 2,
        // or for any pointer when touchAsMouse is set; by precedence the || applies to the whole
        // && pair.
        if (touch.getAction() == MotionEvent.ACTION_DOWN) {
            boolean allowPopupVisits = true;
            PopupButtonsController popupController = PopupButtonsController.getInstance();
            if (touch.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER && Helpers.getPlatformType(this) != 2 || touchAsMouse) {
                View topWidget = viewBinding.topBar.getRoot();
                if (topWidget.getVisibility() == View.VISIBLE) {
                    float touchY = touch.getY();
                    int height = viewBinding.topBar.getRoot().getMeasuredHeight();
                    // A touch inside the visible top bar is neither forwarded nor allowed to show
                    // popups: with height 80, y 40 is blocked and y 120 passes.
                    allowPopupVisits = touchY <= 0 || touchY >= height;
                }

                if (allowPopupVisits) {
                    touchSubject.onNext(touch);
                }

                if (allowPopupVisits && popupController.isPopupAllowed() && touchEnabled) {
                    popupController.showPopupButtons2(true);
                }
            } else {
                // Otherwise, a primary-button press becomes an ENTER key for the portal, and
                // visible popups are set to hide after 3000.
                if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // A left mouse click is sent as an ENTER key press
                    if (touch.getButtonState() == MotionEvent.BUTTON_PRIMARY) {
                        playerController.observeInputHandler()
                                .a(k -> { k.dispatchKeyAction(KeyEvent.KEYCODE_ENTER); });
                    }
                }
                if (popupController.isPopupAllowed()) {
                    popupController.scheduleHide(3000L);
                }
            }
        } else {
            // Moves and ups are always forwarded, so subscribers may see the rest of a gesture
            // whose DOWN was filtered out.
            touchSubject.onNext(touch);
        }
        // The event always reaches the view hierarchy as well, whatever was forwarded above.
        return super.dispatchTouchEvent(touch);
    }

    public void hideControls() {
        // A pending auto-hide is cancelled only if popups are showing, before
        // screenButtonsFragment's menu is opened.
        if (PopupButtonsController.getInstance().isPopupVisible()) {
            PopupButtonsController.getInstance().cancelHide();
        }
        screenButtonsFragment.showMenu();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    @Override
    public void openOptionsMenu() {
        Configuration config = getResources().getConfiguration();
        // On screens larger than LARGE, the shared Configuration is set to exactly SIZE_LARGE for
        // the call, which also clears the other screenLayout bits, and then restored.
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int originalScreenLayout = config.screenLayout;
            config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();
            config.screenLayout = originalScreenLayout;
        } else {
            super.openOptionsMenu();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    public void closeSideMenu() {
        viewBinding.drawerLayout.e(viewBinding.drawerList);
    }

    public FrameLayout getVideoContainer() {
        return viewBinding.content.videoContainer;
    }

    /**
     * The outgoing fragment is reset before the new one is set; with an invalid mode the old
     * fragment stays in place after being reset, and popups are still shown and their timer
     * restarted.
     */
    public void setControlsMode(int mode) {
        this.controlsMode = mode;

        // Perform current popup buttons related cleanup
        PlaybackListener pcf = PopupButtonsController.getInstance().getControlsFragment();
        if (pcf != null) {
            pcf.resetControls();
        }

        switch (mode) {
            case 0:
                PopupButtonsController.getInstance().setControlsFragment(screenButtonsFragment);
                break;
            case 1:
                PopupButtonsController.getInstance().setControlsFragment(touchControlFragment);
                break;
            default:
                h.a.a_2.b("Incorrect controls mode: %d", Integer.valueOf(mode));
                break;
        }

        // Show popup buttons since we've switched the mode
        PopupButtonsController.getInstance().showPopupButtons2(true);
        PopupButtonsController.getInstance().resetHideTimer();
    }

    public MainMenuListener getTouchOverlay() {
        return screenButtonsFragment.getMainMenu();
    }

    public View getVideoSurface() {
        return viewBinding.content.videoLayout.videoView;
    }

    public PublishSubject<String> getMessageSubject() {
        return messageSubject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Every result is forwarded, including request codes nobody is waiting for.
        boolean granted = PermissionHelper.isGranted(grantResults);
        permissionSubject.onNext(
                new ValueHolder(requestCode, granted));
    }

    /**
     * Disabling also hides popups at once; enabling leaves them hidden until the next touch shows
     * them.
     */
    private void setTouchControlsEnabled(boolean enabled) {
        this.touchEnabled = enabled;
        if (!enabled) {
            PopupButtonsController.getInstance().showPopupButtons2(false);
        }
    }

    /**
     * Side menu item click listener
     */
    final class SideMenuItemClickListener implements AdapterView.OnItemClickListener {
        private MainActivity activity = MainActivity.this;

        private SideMenuItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Delegates to the row view's own click listener, so each drawer item handles its own
            // action.
            view.performClick();
        }
    }

    /**
     * Registered for CONFIGURATION_CHANGED in onStart's background thread and unregistered in
     * onDestroy.
     */
    public final class ConfigurationChangedReceiver extends BroadcastReceiver {
        protected ConfigurationChangedReceiver() {
        }

        @Override
        @TargetApi(VERSION_CODES.HONEYCOMB_MR1)
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Added to the media router in onStart with discovery requested; selecting a route reads the
     * CastDevice from the route extras and shows a toast.
     */
    final class MediaRouteCallback extends MediaRouter.Callback {
        private MainActivity activity;

        private MediaRouteCallback() {
            this.activity = MainActivity.this;
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            CastDevice.getFromBundle(route.getExtras());
            Helpers.showToast(activity, "Chromecast connect");
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
        }
    }
}
