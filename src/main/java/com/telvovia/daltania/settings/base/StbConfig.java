/*
 * Describes a set-top-box device profile: named key-event strings, a map from script names to
 * bridge classes, resolution parsing, user-agent choice and a lazily built session. attach must
 * run first, because it stores the SourceHolder that getUserAgent and createSession read, binds
 * this profile to it and fills the map returned by getClasses. parseResolution sets width and
 * height from the stored display resolution, and both stay null until it runs. createSession
 * builds a single StorageVfsProvider with the listeners added so far and caches it together with
 * the web-root check. Subclasses supply the firmware, serial, brand, model, device name and
 * user-agent base.
 */
package com.telvovia.daltania.settings.base;

import android.content.Context;
import android.os.Build;

import com.a.a.d_2;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.settings.SettingsStore;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.jsapi.VolumeApi;
import com.telvovia.daltania.jsapi.AutoUpdateBridge;
import com.telvovia.daltania.jsapi.DefaultBridge;
import com.telvovia.daltania.jsapi.DownloadJobBridge;
import com.telvovia.daltania.jsapi.LayerBridge;
import com.telvovia.daltania.jsapi.LocalStorageBridge;
import com.telvovia.daltania.jsapi.MessageBridge;
import com.telvovia.daltania.jsapi.PlaybackBridge;
import com.telvovia.daltania.jsapi.PlayerBridge;
import com.telvovia.daltania.jsapi.PvrTaskApi;
import com.telvovia.daltania.jsapi.SystemInterface;
import com.telvovia.daltania.jsapi.TimeShiftBridge;
import com.telvovia.daltania.jsapi.UpnpBridge;
import com.telvovia.daltania.jsapi.WebFaceBridge;
import com.telvovia.daltania.jsapi.WindowLayerBridge;
import com.telvovia.daltania.net.presenter.Initializable;
import com.telvovia.daltania.net.bridge.presenter.DeviceEntry;
import com.telvovia.daltania.net.presenter.SourceHolder;
import com.telvovia.daltania.webbridge.stb.HelperRegistry;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.CookieJsInterface;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsInterfaceBase;
import com.telvovia.daltania.webbridge.JsSessionHost;
import com.telvovia.daltania.webbridge.KeyEventData;
import com.telvovia.daltania.webbridge.ScreenJsInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.c.o;
import org.apache.commons.c.q;

public abstract class StbConfig extends BaseDeviceProvider {

  //@formatter:off

  // Arrow keys
  @KeepName
  public static final String BTN_LEFT = new KeyEventData(37, 37).toString();
  /**
   * Each key constant is the toString of a KeyEventData; plain keys use the two-argument
   * constructor, and the others use the five- or six-argument forms, which end in three boolean
   * flags.
   */
  @KeepName
  public static final String BTN_UP = new KeyEventData(38, 38).toString();
  @KeepName
  public static final String BTN_RIGHT = new KeyEventData(39, 39).toString();
  @KeepName
  public static final String BTN_DOWN = new KeyEventData(40, 40).toString();
  @KeepName
  public static final String BTN_OK = new KeyEventData(13, 13).toString();
  @KeepName
  public static final String BTN_BACK = new KeyEventData(8, 8).toString();
  @KeepName
  public static final String BTN_PG_UP = new KeyEventData(33, 33).toString();
  @KeepName
  public static final String BTN_PG_DOWN = new KeyEventData(34, 34).toString();

  // Remote control buttons
  @KeepName
  public static final String BTN_VIDEO_FORWARD = new KeyEventData(70, 102, 70, true, false, false).toString();
  @KeepName
  public static final String BTN_VIDEO_REWIND = new KeyEventData(66, 98, 66, true, false, false).toString();
  @KeepName
  public static final String BTN_VIDEO_STOP = new KeyEventData(83, 83, 83, true, false, false).toString();
  @KeepName
  public static final String BTN_VIDEO_PLAY_PAUSE = new KeyEventData(82, 82, 82, true, false, false).toString();

  @KeepName
  public static final String BTN_EXIT = new KeyEventData(27, 27).toString();
  @KeepName
  public static final String BTN_MENU = new KeyEventData(122, 122, 122, false, true, false).toString();
  @KeepName
  public static final String BTN_REFRESH = new KeyEventData(116, 116, 116, false, true, false).toString();
  @KeepName
  public static final String BTN_CHANNEL_PLUS = new KeyEventData(9, 9).toString();
  /**
   * Uses the same two codes as BTN_CHANNEL_PLUS, but through the five-argument form with the last
   * flag set.
   */
  @KeepName
  public static final String BTN_CHANNEL_MINUS = new KeyEventData(9, 9, false, false, true).toString();
  @KeepName
  public static final String BTN_SERVICE = new KeyEventData(120, 120, false, true, false).toString();
  @KeepName
  public static final String BTN_TV = new KeyEventData(121, 121, false, true, false).toString();
  @KeepName
  public static final String BTN_EPG = new KeyEventData(119, 119, false, true, false).toString();
  /**
   * Built from exactly the same arguments as BTN_EPG.
   */
  @KeepName
  public static final String BTN_PHONE = new KeyEventData(119, 119, false, true, false).toString();
  @KeepName
  public static final String BTN_FRAME = new KeyEventData(117, 117, false, true, false).toString();
  @KeepName
  public static final String BTN_INFO = new KeyEventData(89, 89, true, false, false).toString();

  // Volume
  @KeepName
  public static final String BTN_VOLUME_UP = new KeyEventData(43, 107, 107, false, false, false).toString();
  @KeepName
  public static final String BTN_VOLUME_DOWN = new KeyEventData(45, 109, 109, false, false, false).toString();

  // Color buttons
  @KeepName
  public static final String BTN_RED = new KeyEventData(112, 112, false, true, false).toString();
  @KeepName
  public static final String BTN_GREEN = new KeyEventData(113, 113, false, true, false).toString();
  @KeepName
  public static final String BTN_YELLOW = new KeyEventData(114, 114, false, true, false).toString();
  @KeepName
  public static final String BTN_BLUE = new KeyEventData(115, 115, false, true, false).toString();

  @KeepName
  public static final String BTN_WEB = new KeyEventData(123, 123, false, true, false).toString();
  /**
   * Built from exactly the same arguments as BTN_WEB.
   */
  @KeepName
  public static final String BTN_APP = new KeyEventData(123, 123, false, true, false).toString();
  @KeepName
  public static final String BTN_MUTE = new KeyEventData(192, 192, true, true, false).toString();

  /**
   * BTN_VIDEO_PREVIOUS and BTN_VIDEO_NEXT repeat the arguments of BTN_VIDEO_REWIND and
   * BTN_VIDEO_FORWARD respectively.
   */
  @KeepName
  public static final String BTN_VIDEO_PREVIOUS = new KeyEventData(66, 98, 66, true, false, false).toString();
  @KeepName
  public static final String BTN_VIDEO_NEXT = new KeyEventData(70, 102, 70, true, false, false).toString();

  // Keypad
  @KeepName
  public static final String BTN_KEYPAD_0 = new KeyEventData(48, 48).toString();
  @KeepName
  public static final String BTN_KEYPAD_1 = new KeyEventData(49, 49).toString();
  @KeepName
  public static final String BTN_KEYPAD_2 = new KeyEventData(50, 50).toString();
  @KeepName
  public static final String BTN_KEYPAD_3 = new KeyEventData(51, 51).toString();
  @KeepName
  public static final String BTN_KEYPAD_4 = new KeyEventData(52, 52).toString();
  @KeepName
  public static final String BTN_KEYPAD_5 = new KeyEventData(53, 53).toString();
  @KeepName
  public static final String BTN_KEYPAD_6 = new KeyEventData(54, 54).toString();
  @KeepName
  public static final String BTN_KEYPAD_7 = new KeyEventData(55, 55).toString();
  @KeepName
  public static final String BTN_KEYPAD_8 = new KeyEventData(56, 56).toString();
  @KeepName
  public static final String BTN_KEYPAD_9 = new KeyEventData(57, 57).toString();

  // Device
  @KeepName
  public static final String USB_DEVICE_CONNECTED = new KeyEventData(112, 112, true, false, false).toString();
  /**
   * USB_DEVICE_CONNECTED and this constant reuse the codes of BTN_RED and BTN_GREEN, but they set
   * the first flag instead of the second.
   */
  @KeepName
  public static final String USB_DEVICE_DISCONNECTED = new KeyEventData(113, 113, true, false, false).toString();
  @KeepName
  public static final String USB_MOUNTED = new KeyEventData(80, 80, true, false, false).toString();
  @KeepName
  public static final String USB_UNMOUNTED = new KeyEventData(81, 81, true, false, false).toString();

  //@formatter:on

  private SourceHolder config;

  /**
   * Both stay null until parseResolution runs, and both become 1280 by 720 when the stored value
   * is missing or has the wrong shape.
   */
  private Integer width = null;
  private Integer height = null;

  /**
   * Created on the first createSession call and returned by every later one.
   */
  private JsSessionHost device = null;

  /**
   * Set only when createSession builds the session, so it reads false before that.
   */
  private boolean webRootExists = false;

  /**
   * Filled by addListener and handed to StorageVfsProvider when the session is built.
   */
  private List<JsComponentInjector> listeners = new ArrayList<>();

  /**
   * Returns null until attach has stored a holder.
   */
  @Override
  public final SourceHolder getSource() {
    return this.config;
  }

  @Override
  public final void attach(SourceHolder holder) {
    // attach must come before getUserAgent and createSession, because both dereference this
    // holder.
    this.config = holder;
    this.config.bind(this);

    // SystemInterface is mapped under both "stb" and "gSTB"; because the map is a HashMap, calling
    // attach again replaces entries without adding duplicates.
    classes.put("stb", SystemInterface.class);

    register("$$__screen", ScreenJsInterface.class);

    register("gSTB", SystemInterface.class);
    register("stbWindowMgr", WebFaceBridge.class);
    register("pvrManager", PvrTaskApi.class);
    register("stbWebWindow", MessageBridge.class);
    register("stbDownloadManager", DownloadJobBridge.class);
    register("stbUpdate", AutoUpdateBridge.class);
    register("timeShift", TimeShiftBridge.class);
    register("stbStorage", LocalStorageBridge.class);
    register("stbUPnP", UpnpBridge.class);
    register("stbPlayerManager", DefaultBridge.class);
    register("epgManager", PlaybackBridge.class);
    register("stbPlayer0", PlayerBridge.class);
    register("stbPlayerSurface0", LayerBridge.class);
    register("stbWebBrowserSurface0", WindowLayerBridge.class);
    register("stbAudioSource0", VolumeApi.class);
    // The cookie bridge is registered only when the API level is exactly 19, so higher and lower
    // levels leave "cookieManager" out of the map.
    if (Build.VERSION.SDK_INT == 19) {
      register("cookieManager", CookieJsInterface.class);
    }
  }

  public final SourceHolder getConfig() {
    return config;
  }

  /**
   * A name that is already present is overwritten, since the map holds one class per key.
   */
  protected final void register(String name, Class<? extends JsInterfaceBase> clazz) {
    classes.put(name, clazz);
  }

  /**
   * Returns the live map rather than a copy, so changes made by callers show up here.
   */
  @Override
  public final Map<String, Class<? extends Initializable>> getClasses() {
    return classes;
  }

  /**
   * Reads the display resolution from the DBProfile held by AppBootstrap; a null value or
   * "tvsystem_res" gives 1280 by 720.
   */
  @Override
  public final void parseResolution() {
    String value = ((DBProfile) AppBootstrap.getInstance().getProfile()).getDisplayResolution();
    Object[] args = {value};

    if (value == null || value.equals("tvsystem_res")) {
      width = 1280;
      height = 720;
    } else {
      // split drops trailing empty pieces, so "1920x1080" gives 1920 and 1080, while "1080p",
      // "1920x" and "1920x1080x2" do not yield two pieces and fall back to 1280 by 720.
      String[] values = value.split("x");

      if (values.length == 2) {
        // A non-numeric piece makes parseInt throw NumberFormatException, which propagates; with
        // "x1080" neither field changes, and with "1920xabc" width is already 1920 while height
        // keeps its earlier value.
        width = Integer.parseInt(values[0]);
        height = Integer.parseInt(values[1]);
        args = new Object[]{width, height};
      } else {
        args = new Object[]{value};
        width = 1280;
        height = 720;
      }
    }
    args = new Object[]{width, height};
  }

  /**
   * A custom value wins when user_agent_use_custom is true; otherwise the result comes from the
   * helper's DeviceEntry list for this profile and runtime class, selected by the stored
   * user_agent_id.
   */
  @Override
  public final String getUserAgent() {
    SettingsStore store = this.config.getPortalStore();

    // Boolean.TRUE.equals treats a missing (null) flag as false.
    if (Boolean.TRUE.equals(store.getBooleanOrNull("user_agent_use_custom"))) {
      return store.getText("user_agent_custom_value");
    }

    List<DeviceEntry> list = HelperRegistry.findHelper(getProfileClass()).getUserAgents(getClass());

    String id = store.getText("user_agent_id");

    // default
    if (id.isEmpty()) {
      if (list.isEmpty()) {
        // An empty list with no stored id yields this marker text instead of null.
        return "--user-agent-not-set--";
      }

      DeviceEntry first = list.get(0);
      store.setString("user_agent_id", first.getId());
      return first.getUserAgent();
    }

    // The predicate compares each entry's id with the stored id; the final lambda passes the id
    // and the list to h.a.a_2.a with a not-found message and then builds its own result from the
    // list, ending in the "--user-agent-not-found---" text.
    return d_2.a(list).a((com.a.a.a.e_2<DeviceEntry>) f -> f.getId().equals(id)).a(DeviceEntry::getUserAgent).d().a(() -> {
      h.a.a_2.a("User agent for key %s not found in %s. Using the first available one.", id, list);
      return d_2.a(list).d().a(DeviceEntry::getUserAgent).c("--user-agent-not-found---");
    });
  }

  public abstract String getUserAgentBase();

  /**
   * Looks the name up through Helpers.getStaticField on the runtime class, so subclass fields
   * count; on IllegalArgumentException the exception goes to h.a.a_2.b and the name itself is
   * returned, while a non-String value fails the cast uncaught.
   */
  @Override
  public final String resolveStaticField(String name) {
    String value;
    try {
      value = (String) Helpers.getStaticField(this.getClass(), name);
    } catch (IllegalArgumentException e) {
      h.a.a_2.b(e);
      value = name;
    }

    return value;
  }

  public abstract String getFirmware();

  public abstract String getSerial();

  public abstract String getBrand();

  public abstract String getModel();

  public abstract String getDeviceName();

  @Override
  public final Integer getWidth() {
    return width;
  }

  @Override
  public final Integer getHeight() {
    return height;
  }

  public static String getValue328() {
    return "328";
  }

  public static String getValue134() {
    return "134";
  }

  public static String getHexValue0x566() {
    return "0x566";
  }

  /**
   * Builds the provider once from the portal store's "uuid" text and the listeners added so far,
   * and later calls return the cached one and ignore their context argument; reset runs before the
   * web-root check, so the check sees the state after reset.
   */
  @Override
  public final JsSessionHost createSession(Context context) {
    if (device == null) {
      device = new StorageVfsProvider(context, config.getPortalStore().getText("uuid"), listeners);
      device.reset();
      webRootExists = hasWebRoot(device.getSession());
    }

    return device;
  }

  /**
   * Reads false until createSession has run.
   */
  @Override
  public final boolean isWebRootExists() {
    return webRootExists;
  }

  /**
   * Returns the result of fo.a("/home/web/").b(); if that chain throws q, the exception goes to
   * h.a.a_2.b and the answer is false.
   */
  private static boolean hasWebRoot(o fo) {
    boolean exists = false;
    try {
      exists = fo.a("/home/web/").b();
    } catch (q e) {
      h.a.a_2.b(e);
    }

    return exists;
  }

  /**
   * Only listeners added before the first createSession are in the list at the moment the provider
   * is constructed.
   */
  @Override
  public final void addListener(JsComponentInjector listener) {
    listeners.add(listener);
  }
}
