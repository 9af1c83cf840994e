/*
 * Wraps the root LinearLayout of the touch-control base layout in a binding with no variables,
 * whose single flag bit only marks a pending pass.
 */
package com.daltania.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class TouchControlFragmentBaseBinding extends android.databinding.i {
  private long dirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  private TouchControlFragmentBaseBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    Object[] bindings = a(bindingComponent, root, 1, null, null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    markDirty();
  }
  
  /**
   * May be called any number of times; each call just sets the flag back to 1.
   */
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
    // No observed fields, so any id returns false.
    return false;
  }
  
  @Override
  protected final void b() {
    // With nothing to bind, a pass zeroes the flag, after which c() is false.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * Throws RuntimeException unless the tag is exactly "layout/touch_control_fragment_base_0", so a
   * view of the non-base layout is rejected.
   */
  public static TouchControlFragmentBaseBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/touch_control_fragment_base_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new TouchControlFragmentBaseBinding(bindingComponent, view);
  }
}
