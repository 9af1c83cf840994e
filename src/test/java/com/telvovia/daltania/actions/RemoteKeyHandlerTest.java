package com.telvovia.daltania.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.webview.StbWebView;
import com.telvovia.daltania.webview.WebViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;

import portal.PortalServer;

/** Keys from the remote reach the page or run app functions through the key maps the app seeds. */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeyHandlerTest {
    private PortalServer portal;
    private MainActivity activity;
    private StbWebView page;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, new PortalServer.Catalog());
        activity = Host.start(portal.portalUrl()).get();
        Host.idle(1000);
        page = (StbWebView) WebViewManager.getInstance().observeTopTab().b();
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** A key event from the named input device (none: null), as the system hands it to the focused view. */
    private static KeyEvent key(int action, int code, String device, int flags) {
        KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, 0, 0, KeyEvent.FLAG_FROM_SYSTEM | flags);
        if (device != null) {
            ((ShadowInputEvent) Shadow.extract(event)).setDevice(ShadowInputDevice.makeInputDeviceNamed(device));
        }
        return event;
    }

    /** The last script the page got (keys reach it as window.stb_injector.fireEvent(key data)). */
    private String sent() {
        Host.idle(100);
        return String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aDevicesOwnMapTakesItsKeysToThePage() {
        int code = KeyEvent.KEYCODE_NOTIFICATION;
        KeyEvent fromKeypad = key(KeyEvent.ACTION_DOWN, code, "aml_keypad", 0);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideKeyEvent(page, fromKeypad));
        assertFalse(client.shouldOverrideKeyEvent(page, key(KeyEvent.ACTION_DOWN, code, "usb keyboard", 0)));
        String before = sent();
        page.onKeyDown(code, key(KeyEvent.ACTION_DOWN, code, "usb keyboard", 0));
        assertEquals(before, sent());
        page.onKeyDown(code, fromKeypad);  // BTN_INFO
        assertTrue(sent(), sent().startsWith("window.stb_injector.fireEvent('{\"keyCode\":89,\"which\":89,\"alt\":true,"));
    }

    @Test
    public void aShortPressActsOnKeyUpWhereALongPressRunsTheAppAction() {
        String before = sent();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, null, 0));
        assertEquals(before, sent());
        page.onKeyUp(KeyEvent.KEYCODE_BACK, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, null, 0));
        assertTrue(sent(), sent().startsWith("window.stb_injector.fireEvent('{\"keyCode\":27,"));
        page.onKeyLongPress(KeyEvent.KEYCODE_BACK, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, null, KeyEvent.FLAG_LONG_PRESS));
        Host.idle(100);
        assertEquals(activity.getString(R.string.exit_app_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anAppActionRunsItsFunctionWhereAButtonGoesToThePage() {
        shadowOf(activity).clearNextStartedActivities();
        String before = sent();
        page.onKeyDown(KeyEvent.KEYCODE_F7, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F7, "aml_keypad", 0));
        assertEquals(before, sent());
        assertEquals(AppSettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.onKeyDown(KeyEvent.KEYCODE_F7, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F7, null, 0));  // BTN_VIDEO_FORWARD
        assertTrue(sent(), sent().startsWith("window.stb_injector.fireEvent('{\"keyCode\":70,\"which\":102,\"alt\":true,"
                + "\"ctrl\":false,\"shift\":false,\"keyCodeKeyDown\":70,\"whichKeyDown\":70}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
