/*
 * Binds the touch-control layout, exposing its root FrameLayout and the ImageButton registered
 * under R.id.switch_to_touch, with no bound values.
 */
package com.daltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.azad.hama.pro.iptv.R;

public final class TouchControlFragmentBinding extends android.databinding.i {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final FrameLayout rootContainer;
  
  public final ImageButton switchToTouchButton;
  
  private long dirtyFlags = -1L;
  
  static {
    // Slot 1 for the button plus slot 0 for the root gives the two slots requested in the
    // constructor.
    sViewsWithIds.put(R.id.switch_to_touch, 1);
  }
  
  private TouchControlFragmentBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    Object[] bindings = a(bindingComponent, root, 2, null, sViewsWithIds);
    // The button keeps its tag; only the root's tag is cleared.
    this.switchToTouchButton = (ImageButton)bindings[1];
    this.rootContainer = (FrameLayout)bindings[0];
    this.rootContainer.setTag(null);
    a(root);
    // The flag is set inline and no other method here sets it, so after the first pass c() stays
    // false.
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
    // A pass only clears the flag.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * The tag must equal "layout/touch_control_fragment_0", not the base layout's tag; otherwise
   * RuntimeException.
   */
  public static TouchControlFragmentBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/touch_control_fragment_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new TouchControlFragmentBinding(bindingComponent, view);
  }
}
