/*
 * Binds a layout whose root is itself the support Toolbar, exposed as the public toolbar field,
 * with no bound values.
 */
package com.daltania.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;

public final class ToolbarBinding extends android.databinding.i {
  public final Toolbar toolbar;
  
  private long dirtyFlags = -1L;
  
  private ToolbarBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    // One slot, the root, cast to Toolbar; a root of another type throws ClassCastException.
    Object[] bindings = a(bindingComponent, root, 1, null, null);
    this.toolbar = (Toolbar)bindings[0];
    this.toolbar.setTag(null);
    a(root);
    markDirty();
  }
  
  /**
   * Resets the flag to 1 so c() reports pending work until b() clears it again.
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
    // Nothing is observed; always false.
    return false;
  }
  
  @Override
  protected final void b() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  public static ToolbarBinding bind(View view, android.a.b.b_2 bindingComponent) {
    // Requires the tag "layout/toolbar_0"; otherwise RuntimeException with the tag found.
    if (!"layout/toolbar_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ToolbarBinding(bindingComponent, view);
  }
}
