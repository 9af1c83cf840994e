/*
 * Wraps the root LinearLayout of the screen-buttons base layout in a binding with no variables,
 * whose one flag bit only tracks a pending pass.
 */
package com.daltania.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class ScreenButtonsFragmentBaseBinding extends android.databinding.i {
  private long dirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  private ScreenButtonsFragmentBaseBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    Object[] bindings = a(bindingComponent, root, 1, null, null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    // Setting the flag to 1 makes c() report pending work until b() clears it.
    markDirty();
  }
  
  public final void markDirty() {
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
    // Nothing here is observed, so every call returns false.
    return false;
  }
  
  @Override
  protected final void b() {
    // No values to push; the pass only zeroes the flag.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * A root tagged other than "layout/screen_buttons_fragment_base_0", or untagged, throws
   * RuntimeException naming the tag.
   */
  public static ScreenButtonsFragmentBaseBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/screen_buttons_fragment_base_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ScreenButtonsFragmentBaseBinding(bindingComponent, view);
  }
}
