/*
 * Prepares the main screen's toolbar menu and handles clicks on it. The constructor calls the
 * injector first, then builds a cast route selector and makes the profile, media player, subtitle
 * and audio track sub-menus visible. Finally it reads database. onMenuItemClick pushes back the
 * popup hide timer and lets the drawer toggle claim the click. It then maps the item id to an
 * action: remote-button ids send an StbConfig code through observeTopTab, and the others open
 * screens, show messages, reload or exit. It returns true for handled ids and false for
 * extra_buttons and unknown ids.
 */
package com.telvovia.daltania.gui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

public final class MainMenuListener implements Toolbar.OnMenuItemClickListener {
  /**
   * These three fields are never assigned in this class; ProfileCallback has static methods that
   * set each of them.
   */
  protected AppBootstrap settings;
  protected DBSettings database;
  protected WebViewHost remoteActions;

  private final MainActivity activity;
  private Menu menu;
  /**
   * Route selector for cast devices, built once in the constructor and returned by
   * getRouteSelector.
   */
  private MediaRouteSelector castContext;

  public MainMenuListener(MainActivity activity, Menu menu) {
    android.a.b.a_2.a_3.p().inject(this);
    this.activity = activity;
    this.menu = menu;
    MediaRouteSelector.Builder selectorBuilder = new MediaRouteSelector.Builder();
    // The control category is the cast category followed by a slash and the upper-cased
    // application id. An id not made only of upper-case hex digits throws
    // IllegalArgumentException, so the listener is never built.
    StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
        String appId = "00000000".toUpperCase();
    if (appId.matches("[A-F0-9]+")) {
      sb.append("/").append(appId);
      this.castContext = selectorBuilder.addControlCategory(sb.toString()).build();
    } else {
      String str = String.valueOf("00000000");
      throw new IllegalArgumentException(str.length() != 0 ? "Invalid application ID: ".concat(str) : new String("Invalid application ID: "));
    }

    // findItem returns null for an id missing from the menu, so the given menu must contain all
    // four of these ids with sub-menus.
    this.menu.findItem(R.id.menu_select_profile).getSubMenu().getItem().setVisible(true);
    this.menu.findItem(R.id.menu_select_media_player).getSubMenu().getItem().setVisible(true);
    SubMenu subtitlesSubMenu = this.menu.findItem(R.id.menu_select_subtitle).getSubMenu();
    subtitlesSubMenu.setIcon(R.drawable.subtitles);
    subtitlesSubMenu.getItem().setVisible(true);
    SubMenu audioTrackSubMenu = this.menu.findItem(R.id.menu_select_audio_lang).getSubMenu();
    audioTrackSubMenu.setIcon(R.drawable.audio_lang);
    audioTrackSubMenu.getItem().setVisible(true);
    this.database.getVideoAspectRatio().intValue();
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    // Any menu click restarts the hide countdown with the current delay, keeping the popup
    // controls up while the menu is in use.
    PopupButtonsController.getInstance().scheduleHideDefault();
    // If the drawer toggle handles the item, nothing else runs.
    if (this.activity.getDrawerToggle().a(item)) {
      return true;
    }
    switch (item.getItemId()) {
      case R.id.btn_about_app:
      case R.id.btn_profile_info:
        break;
      case R.id.btn_change_aspect_ratio:
        // The remote-button cases each send one StbConfig button code through the result of
        // observeTopTab.
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_FRAME);
        });
        break;

      case R.id.btn_exit:
        Helpers.exitProcess();
        break;


      case R.id.btn_keyboard:
        // Only keyboard type 0 shows a keyboard through remoteActions; other types do nothing but
        // the click still counts as handled.
        switch (this.database.getKeyboardType()) {
          case 0:
            this.remoteActions.showKeyboard();
            break;
        }

        break;
      case R.id.btn_reload_portal:
        Helpers.runOnMainActivity(this.activity);
        break;
      case R.id.btn_show_mac_address:
        // The current profile's MAC address is placed into the localized message format.
        Helpers.showMessage(this.activity, this.activity.getString(R.string.mac_address_title), String.format(this.activity.getString(R.string.mac_address_message), settings.getProfile().getMacAddress()));
        break;
      case R.id.btn_stb_app:
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_APP);
        });
        break;
      case R.id.btn_stb_exit:
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_EXIT);
        });
        break;
      case R.id.btn_stb_info:
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_INFO);
        });
        break;
      case R.id.btn_stb_menu:
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_MENU);
        });
        break;
      case R.id.btn_stb_service:
        this.remoteActions.observeTopTab().a(value -> {
          value.setTitle(StbConfig.BTN_SERVICE);
        });
        break;
      case R.id.extra_buttons:
        // Returning false reports this click as not handled by the listener.
        return false;
      case R.id.key_iptv_provider_web_site:
        // Opens the provider web site taken from a string resource. If no app handles ACTION_VIEW
        // for it, startActivity throws ActivityNotFoundException.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.iptv_provider_web_site_url)));
        activity.startActivity(web);
        break;
      case R.id.preferences:
        Helpers.openSettings(this.activity);
        break;
      default:
        return false;
    }

    return true;
  }

  public final void selectProfileMenu() {
    // Opens the profile sub-menu by performing its item's id with no flags, as if the user had
    // chosen it.
    this.menu.performIdentifierAction(this.menu.findItem(R.id.menu_select_profile).getSubMenu().getItem().getItemId(), 0);
  }

  public final void selectAspectRatioMenu() {
    // Does the same for the aspect ratio sub-menu; btn_stb_aspect_ratio must exist and carry a
    // sub-menu.
    SubMenu subMenu = this.menu.findItem(R.id.btn_stb_aspect_ratio).getSubMenu();
    this.menu.performIdentifierAction(subMenu.getItem().getItemId(), 0);
  }

  public final MediaRouteSelector getRouteSelector() {
    return this.castContext;
  }
}
