/*
 * Binds the partial video layout, exposing its root FrameLayout and the video SurfaceView with no
 * bound values, and is embedded by WebVideoLayoutBinding, which calls markDirty and c() on it so
 * its flag also follows the parent.
 */
package com.daltania.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.azad.hama.pro.iptv.R;

public final class PartialVideoFragmentBinding extends android.databinding.i {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final FrameLayout videoContainer;
  
  public final SurfaceView videoView;
  
  private long dirtyFlags = -1L;
  
  static {
    // View ids take binding slots 1 to 4, and the root takes 0, giving the array size of 5. The
    // root and the video surface are kept as fields.
    sViewsWithIds.put(R.id.video_surface, 1);
    sViewsWithIds.put(R.id.shutter, 2);
    sViewsWithIds.put(R.id.subtitle_view, 3);
    sViewsWithIds.put(R.id.video_tooltip, 4);
  }
  
  private PartialVideoFragmentBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 0);
    // Only the root at slot 0 has its tag cleared; the surface at slot 1 is cast and stored with
    // its tag left as it is.
    Object[] bindings = a(bindingComponent, root, 5, null, sViewsWithIds);
    this.videoContainer = (FrameLayout)bindings[0];
    this.videoContainer.setTag(null);
    this.videoView = (SurfaceView)bindings[1];
    a(root);
    markDirty();
  }
  
  /**
   * Called from WebVideoLayoutBinding.markDirty as well as from this constructor; each call resets
   * the flag to 1.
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
    // Nothing is observed; every call returns false.
    return false;
  }
  
  @Override
  protected final void b() {
    // No values are bound, so a pass only clears the flag that c() reads.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  /**
   * Requires the tag "layout/partial_video_fragment_0"; any other, or none, throws
   * RuntimeException showing the tag found.
   */
  public static PartialVideoFragmentBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/partial_video_fragment_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new PartialVideoFragmentBinding(bindingComponent, view);
  }
}
