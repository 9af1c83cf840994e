/*
 * Wraps the root LinearLayout of the partial splash-screen layout in a binding with no variables,
 * whose one flag bit only records a pending pass.
 */
package com.daltania.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class PartialFragmentSplashScreenBinding extends android.databinding.i {
  private long dirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  private PartialFragmentSplashScreenBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    Object[] bindings = a(bindingComponent, root, 1, null, null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    // After b() clears the flag, c() stays false until markDirty is called again.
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
    // Nothing is observed; every call returns false.
    return false;
  }
  
  @Override
  protected final void b() {
    // There are no values to push, so a pass only zeroes the flag.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * A tag other than "layout/partial_fragment_splash_screen_0", null included, throws
   * RuntimeException.
   */
  public static PartialFragmentSplashScreenBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/partial_fragment_splash_screen_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new PartialFragmentSplashScreenBinding(bindingComponent, view);
  }
}
