/*
 * Builds a navigation drawer list of six fixed entries and routes taps on them. getView reuses row
 * views through a ViewHolder stored as the row's tag, shows only the title and attaches an
 * ItemClickListener, which calls back into handleItemClick. handleItemClick picks an action by the
 * item's integer resource id. Five of the six actions are wrapped in Helpers.requirePasswordThen,
 * which is passed the password protection flag. After the switch the side menu of the MainActivity
 * is closed. The context must be an Activity for inflating rows and a MainActivity for the reload,
 * update and close calls, since it is cast to both.
 */
package com.telvovia.daltania.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.KeymapActivity;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.activities.SaveRestoreSettingsActivity;
import com.telvovia.daltania.prefs.fragments.CommonSettingsFragment;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

public final class DrawerAdapter extends ArrayAdapter<DrawerItem> {
  /**
   * Stored as a Context but cast to Activity and MainActivity elsewhere, so it must be the hosting
   * MainActivity.
   */
  private Context context;
  /**
   * Row layout inflated for each new row; the same resource is passed to the super constructor.
   */
  private int layoutRes = R.layout.drawer_list_item;

  public DrawerAdapter(Context context) {
    super(context, R.layout.drawer_list_item);
    this.context = context;
    // Clears first, so the list holds exactly these six entries in this order.
    this.clear();
    // The R.integer ids act as action codes that handleItemClick matches in its switch.
    this.add(new DrawerItem(R.integer.drawer_modify_current_profile, context.getString(R.string.change_curr_profile_data)));
    this.add(new DrawerItem(R.integer.drawer_common_settings, context.getString(R.string.common_settings)));
    this.add(new DrawerItem(R.integer.drawer_reload_portal, context.getString(R.string.btn_reload_portal)));
    this.add(new DrawerItem(R.integer.drawer_show_keymaps, context.getString(R.string.keymaps_menu_item_title)));
    this.add(new DrawerItem(R.integer.drawer_save_restore_settings, context.getString(R.string.drawer_save_restore_settings)));
    this.add(new DrawerItem(R.integer.drawer_check_updates, context.getString(R.string.check_updates_title)));
    // Tells any attached list view to redraw now that the entries are in place.
    this.notifyDataSetChanged();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    ViewHolder holder;
    // A null convertView means there is no row to recycle, so one is inflated and its ViewHolder
    // is stored as the tag. Otherwise the stored holder is reused, so findViewById runs once per
    // row.
    if (view == null) {
      view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    DrawerItem item = this.getItem(position);
    holder.title.setText(item.title);
    // Rows from this adapter show only the title; all five icons of the shared layout are set GONE
    // on every bind.
    holder.reloadIcon.setVisibility(View.GONE);
    holder.nextPageIcon.setVisibility(View.GONE);
    holder.prevPageIcon.setVisibility(View.GONE);
    holder.profileInfoIcon.setVisibility(View.GONE);
    holder.profileSettingsIcon.setVisibility(View.GONE);

    // A new listener is attached on every bind, so a recycled row dispatches the item now at this
    // position, not the one it showed before.
    view.setOnClickListener(new ItemClickListener(this, item));
    return view;
  }

  final void handleItemClick(DrawerItem item) {
    switch (item.action) {
      case R.integer.drawer_modify_current_profile:
        // Editing the current profile passes a ProfileCallback, whose onConfirm calls
        // launchAppSettings on this adapter.
        Helpers.requirePasswordThen(this.getContext(), isProfileLoaded(), new ProfileCallback(this));

        break;
      case R.integer.drawer_common_settings:
        Helpers.requirePasswordThen(this.getContext(), isProfileLoaded(), () -> {
          Intent intent = new Intent(this.context, AppSettings.class);
          // These extras ask the settings activity to open CommonSettingsFragment directly, with
          // the common settings title and no header list.
          intent.putExtra(":android:show_fragment", CommonSettingsFragment.class.getName());
          intent.putExtra(":android:show_fragment_title", R.string.common_settings);
          intent.putExtra(":android:show_fragment_short_title", R.string.common_settings);
          intent.putExtra(":android:no_headers", true);
          this.context.startActivity(intent);
        });

        break;
      case R.integer.drawer_reload_portal:
        // Reload is the only action without the password step; it needs the context to be a
        // MainActivity.
        Helpers.runOnMainActivity((MainActivity) this.getContext());
        break;
      case R.integer.drawer_save_restore_settings:
        Helpers.requirePasswordThen(this.getContext(), isProfileLoaded(), () -> {
          Intent intent = new Intent(this.context, SaveRestoreSettingsActivity.class);
          this.context.startActivity(intent);
        });

        break;
      case R.integer.drawer_show_keymaps:
        Helpers.requirePasswordThen(this.getContext(), isProfileLoaded(), () -> {
          Intent intent = new Intent(this.context, KeymapActivity.class);
          this.context.startActivity(intent);
        });

        break;
      case R.integer.drawer_check_updates:
        // The update check calls checkForUpdates(false) on the MainActivity once the password step
        // lets it run.
        Helpers.requirePasswordThen(this.getContext(), isProfileLoaded(), () -> {
          ((MainActivity) this.context).checkForUpdates(false);
        });
    }

    ((MainActivity) this.context).closeSideMenu();
  }

  /**
   * Returns the settings password protection flag of the active config, which every
   * requirePasswordThen call in this class receives.
   */
  private static boolean isProfileLoaded() {
    return AppBootstrap.getActiveConfig().getSettingsPasswordProtection();
  }

  /**
   * Opens the profile settings screen for the id of the profile that AppBootstrap currently holds.
   */
  final void launchAppSettings() {
    AppSettings.showProfileSettings(this.context, AppBootstrap.getInstance().getProfile().getId());
  }

  /**
   * Caches the title and the five icon views of one inflated row so getView can rebind without
   * looking them up again.
   */
  static final class ViewHolder {
    TextView title;
    ImageView reloadIcon;
    ImageView nextPageIcon;
    ImageView prevPageIcon;
    ImageView profileInfoIcon;
    ImageView profileSettingsIcon;

    ViewHolder(View view) {
      this.title = (TextView) view.findViewById(R.id.drawer_item_title);
      this.reloadIcon = (ImageView) view.findViewById(R.id.reload_portal);
      this.nextPageIcon = (ImageView) view.findViewById(R.id.next_page);
      this.prevPageIcon = (ImageView) view.findViewById(R.id.prev_page);
      this.profileInfoIcon = (ImageView) view.findViewById(R.id.profile_info);
      this.profileSettingsIcon = (ImageView) view.findViewById(R.id.profile_settings);
    }
  }
}
