/*
 * Binds the player settings layout, keeping its root LinearLayout private and exposing the button
 * stored under R.id.btn_show_mpv_settings, with no bound values.
 */
package com.daltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.azad.hama.pro.iptv.R;

public final class PlayerSettingsLayoutBinding extends android.databinding.i {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final Button showSettingsButton;
  
  private long dirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  static {
    // The button takes slot 1 and the root slot 0, which is why the constructor requests two
    // slots.
    sViewsWithIds.put(R.id.btn_show_mpv_settings, 1);
  }
  
  private PlayerSettingsLayoutBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    // Slot 1 must hold a Button and slot 0 a LinearLayout, or the casts throw ClassCastException;
    // only the root's tag is cleared.
    Object[] bindings = a(bindingComponent, root, 2, null, sViewsWithIds);
    this.showSettingsButton = (Button)bindings[1];
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    // There is no markDirty method here, so this constructor is the only code that sets the flag.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    f();
  }
  
  @Override
  public final boolean c() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  protected final boolean a(int localFieldId, int fieldId) {
    // Nothing is observed; always false.
    return false;
  }
  
  @Override
  protected final void b() {
    // Clearing the flag is the whole pass, so c() turns false after the first run.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * Any tag other than "layout/player_settings_layout_0", null included, throws RuntimeException.
   */
  public static PlayerSettingsLayoutBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/player_settings_layout_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new PlayerSettingsLayoutBinding(bindingComponent, view);
  }
}
