/*
 * Binds the web video layout, which embeds the partial video layout as a child
 * PartialVideoFragmentBinding and exposes the view at slot 2 as videoContainer. Its flags and the
 * child's move together: markDirty marks both, c() reports work if either has it, and b() clears
 * its own bits before passing the child to a(...). Apart from markDirty, only property id 0 of
 * local field 0 sets a bit here.
 */
package com.daltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.azad.hama.pro.iptv.R;

public final class WebVideoLayoutBinding extends android.databinding.i {
  private static final android.support.v4.a.a.a_2 sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1L;
  
  private FrameLayout rootLayout;
  
  public final PartialVideoFragmentBinding videoLayout;
  
  public final FrameLayout videoContainer;
  
  static {
    // The 4 matches the slot count requested in the constructor; the entry ties the name
    // "partial_video_fragment" to slot 1 and R.layout.partial_video_fragment, and the constructor
    // reads slot 1 as the child binding.
    sIncludes = new android.support.v4.a.a.a_2(4);
    sIncludes.a(0, new String[] { "partial_video_fragment" }, new int[] { 1 }, new int[] { R.layout.partial_video_fragment });
    sViewsWithIds = new SparseIntArray();
    // R.id.webViewParent takes slot 2, which the constructor stores as videoContainer;
    // fragment_container at slot 3 is kept in no field.
    sViewsWithIds.put(R.id.webViewParent, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }
  
  private WebVideoLayoutBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 1);
    Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.videoLayout = (PartialVideoFragmentBinding)bindings[1];
    b(this.videoLayout);
    this.videoContainer = (FrameLayout)bindings[2];
    a(root);
    // markDirty dereferences videoLayout, so it must run after that field is assigned or it throws
    // NullPointerException.
    markDirty();
  }
  
  public final void markDirty() {
    synchronized (this) {
      // Bit 0x2 marks the initial pass; 0x1 is left to updateDirtyFlag.
      this.dirtyFlags = 2L;
    } 
    this.videoLayout.markDirty();
    f();
  }
  
  @Override
  public final boolean c() {
    // The lock covers only this object's flags; the child is checked after it is released, under
    // the child's own lock.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.videoLayout.c())
      return true; 
    return false;
  }
  
  @Override
  protected final boolean a(int localFieldId, int fieldId) {
    boolean z;
    switch (localFieldId) {
      case 0:
        z = updateDirtyFlag(fieldId);
        return z;
    } 
    z = false;
    return z;
  }
  
  private boolean updateDirtyFlag(int localFieldId) {
    // Any property id other than 0 leaves the flags unchanged and returns false.
    if (localFieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected final void b() {
    // Clears 0x1 and 0x2 together; this layout pushes no values of its own.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    a(this.videoLayout);
  }
  
  /**
   * A tag other than "layout/webvideolayout_0" throws RuntimeException naming the tag found.
   */
  public static WebVideoLayoutBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/webvideolayout_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new WebVideoLayoutBinding(bindingComponent, view);
  }
}
