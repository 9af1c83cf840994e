/*
 * Exposes UPnP media servers to page scripts. JSON_getServerListSync reads the devices from the
 * UPnP service in deviceInfo and returns them as FriendlyName and UDN JSON. openServer finds the
 * ContentDirectory service of the server with the given UDN, browses the direct children of its
 * root and passes them to stbUPnP.onOpenServer. openContext and openPage reply with fixed content.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import b.b.k;

import com.a.a.a.d_2;
import com.a.a.a.f_2;
import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.c.d.o;

public class UpnpBridge extends JsInterfaceBase {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public UpnpBridge(PlayerView playerView) {
    super(playerView);
  }

  @Override
  @JavascriptInterface
  public void init() {
    super.init();
    logStubCall(new Object[0]);
  }

  @JavascriptInterface
  public String JSON_getServerListSync() {
    // Each device in the e() collection of the service's a() value becomes one ServerInfo. The
    // array is then serialized with Gson.
    ServerInfo[] servers = (ServerInfo[]) ((com.a.a.d_2) com.a.a.c_2.b(deviceInfo)
        .a((com.a.a.a.c_2<UpnpServiceProvider, org.fourthline.cling.android.c_2>)
            UpnpServiceProvider::getUpnpService)
        .a((com.a.a.a.c_2<org.fourthline.cling.android.c_2, org.fourthline.cling.e.c_2>)
            org.fourthline.cling.android.c_2::a)
        .a((com.a.a.a.c_2<org.fourthline.cling.e.c_2, Collection>) org.fourthline.cling.e.c_2::e)
        .a((com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
        .a((f_2<com.a.a.d_2>) com.a.a.d_2::a))
        .a((com.a.a.a.b_2<org.fourthline.cling.c.d.c_2>) device -> {
        })
        .a((com.a.a.a.c_2<org.fourthline.cling.c.d.c_2, ServerInfo>) ServerInfo::new)
        .a((d_2<ServerInfo[]>) ServerInfo[]::new);
    return logStubReturn(JsonUtil.getGson().toJson(servers));
  }

  @JavascriptInterface
  public void openServer(String serverUdn) {
    // ListCollector fills this list as entries arrive, while errors go to h.a.a_2.b instead of the
    // list.
    ArrayList<ContentEntry> contentEntries = new ArrayList<>();

    k.a(deviceInfo)
        .b(platformInfo -> platformInfo.getUpnpService())
        .a(new ServerSearchFunction(this, serverUdn))
        .a(ListCollector.of(contentEntries), (com.a.a.a.b_2<Throwable>) h.a.a_2::b);

    String jsonContents = JsonUtil.getGson().toJson(contentEntries);

    // The JSON is spliced into the script text as an array literal, for example
    // [{"Resources":[],"ID":"1","Title":"x","ContentType":62}].
    host.loadScript("stbUPnP.onOpenServer(" + jsonContents + ", false)");
  }

  /**
   * Uses equals on the string reached through a().a().a(), so the match is exact and
   * case-sensitive. ServerInfo reads the same chain for its UDN.
   */
  static final boolean matchesUdn(String serverUdn, org.fourthline.cling.c.d.c_2 device) {
    return device.a().a().a().equals(serverUdn);
  }

  /**
   * The literal is the receiver, so a null type name gives false instead of throwing.
   */
  static final boolean isContentDirectory(o service) {
    return "ContentDirectory".equals(service.d().b());
  }

  @JavascriptInterface
  public void openContext(String contextName) {
    logStubCall(contextName);

    // Always answers with an empty list; contextName is only logged.
    host.loadScript("stbUPnP.onOpenContext([], false)");
  }

  @JavascriptInterface
  public void setFilterName(String filter) {
    logStubCall(filter);
  }

  @JavascriptInterface
  public void setFilterType(int i) {
    logStubCall(i);
  }

  @JavascriptInterface
  public void openPage(int i) {
    logStubCall(i);

    // The page index and the filters are not used. The reply is one fixed entry with ID 1 and
    // content type 61.
    ContentEntry[] contents = new ContentEntry[] {
        new ContentEntry("1", "test 1", 61)
    };

    host.loadScript("stbUPnP.onOpenPage("
        + JsonUtil.getGson().toJson(contents)
        + ", false)");
  }

  /**
   * friendlyName comes from d().b(). udn comes from the same chain that matchesUdn compares, so
   * the UDN a script reads here matches in openServer.
   */
  static final class ServerInfo {
    @SerializedName("FriendlyName")
    String friendlyName;

    @SerializedName("UDN")
    String udn;

    ServerInfo(org.fourthline.cling.c.d.c_2 deviceService) {
      friendlyName = deviceService.d().b();
      udn = deviceService.a().a().a();
    }
  }

  /**
   * Inner, not static, so it is built as owner.new ContentEntry. Resources starts empty and
   * nothing in this file adds to it.
   */
  final class ContentEntry {
    @SerializedName("Resources")
    List<Object> resources = new ArrayList<>();

    @SerializedName("ID")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("ContentType")
    int contentType;

    ContentEntry(String id, String title, int contentType) {
      this.id = id;
      this.title = title;
      this.contentType = contentType;
    }
  }

}
