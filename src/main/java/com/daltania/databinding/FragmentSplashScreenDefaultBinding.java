/*
 * Binds a SplashViewModel to four views of the default splash layout: a progress bar, a status
 * text, a container and a background image. setSplashScreen and updateDirtyFlag record changes as
 * bits in dirtyFlags under the instance lock. b() takes and clears those bits, then reads the
 * model and updates only the views whose mask matches, outside the lock. c() reports whether any
 * bit is still pending.
 */
package com.daltania.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.gui.splashscreen.SplashViewModel;

public final class FragmentSplashScreenDefaultBinding extends android.databinding.i {
  private SplashViewModel splashScreen;
  
  private long dirtyFlags = -1L;
  
  private final ProgressBar progressBar;
  
  private final TextView messageView;
  
  private LinearLayout container;
  
  private ImageView backgroundImage;
  
  private FragmentSplashScreenDefaultBinding(android.a.b.b_2 bindingComponent, View root) {
    super(root, 1);
    // The slots hold the container at 0, the background image at 1, the progress bar at 2 and the
    // status text at 3; a slot of another view type makes its cast throw ClassCastException.
    Object[] bindings = a(bindingComponent, root, 4, null, null);
    this.progressBar = (ProgressBar)bindings[2];
    this.progressBar.setTag(null);
    this.messageView = (TextView)bindings[3];
    this.messageView.setTag(null);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.backgroundImage = (ImageView)bindings[1];
    this.backgroundImage.setTag(null);
    a(root);
    // 0x20 requests the initial full binding
    synchronized (this) {
      this.dirtyFlags = 32L;
    } 
    f();
  }
  
  @Override
  public final boolean c() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  /**
   * Bit 0x1 is part of every mask in b(), so the next pass refreshes all four outputs from the new
   * model; a null model is accepted.
   */
  public final void setSplashScreen(SplashViewModel SplashScreen) {
    a(0, SplashScreen);
    this.splashScreen = SplashScreen;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    a(2);
    super.f();
  }
  
  public final SplashViewModel getSplashScreen() {
    return this.splashScreen;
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
  
  // Maps a changed property id of the view model to its dirty bit.
  private boolean updateDirtyFlag(int localFieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    // Example: id 7 sets 0x2, which only the 0x23 mask contains, so only the container visibility
    // is recomputed.
    if (localFieldId == 7) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      } 
    } 
    if (localFieldId == 1) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      } 
    } 
    if (localFieldId == 4) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      } 
    } 
    if (localFieldId == 6) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected final void b() {
    int splashScreenIsLoading = 0;
    long dirtyFlags = 0L;
    // Copying and zeroing the flags in one locked step means a change arriving while views update
    // sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    int splashScreenProgress_progressBar = 0, backgroundImageViewColorJavaLangObjectNull = 0;
    int backgroundImageVisibility = 0;
    CharSequence splashScreenStatus = null;
    SplashViewModel splashScreen = this.splashScreen;
    if ((0x3FL & dirtyFlags) != 0L) {
      // 0x31 = 0x1 | 0x10 | 0x20, so the status is reread when the model is replaced, property 6
      // changes, or on the first pass.
      if ((0x31L & dirtyFlags) != 0L && 
        splashScreen != null)
        splashScreenStatus = splashScreen.getStatus(); 
      // 0x25 = 0x1 | 0x4 | 0x20; the background visibility is always 8, View.GONE, whatever the
      // model holds.
      if ((0x25L & dirtyFlags) != 0L) {
        if ((0x25L & dirtyFlags) != 0L)
          dirtyFlags |= 0x100L | 0x400L; 
        backgroundImageVisibility = 8;
      } 
      // 0x23 = 0x1 | 0x2 | 0x20; a model whose isLoading() is true gives 0 (View.VISIBLE), while
      // false or a null model gives 8 (View.GONE).
      if ((0x23L & dirtyFlags) != 0L) {
        boolean splashScreenIsLoading1 = false;
        if (splashScreen != null)
          splashScreenIsLoading1 = splashScreen.isLoading(); 
        if ((0x23L & dirtyFlags) != 0L)
          if (splashScreenIsLoading1) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }  
        splashScreenIsLoading = splashScreenIsLoading1 ? 0 : 8;
      } 
      // 0x29 = 0x1 | 0x8 | 0x20; progress stays 0 when there is no model.
      if ((0x29L & dirtyFlags) != 0L && 
        splashScreen != null)
        splashScreenProgress_progressBar = splashScreen.getProgress(); 
    } 
    if ((0x25L & dirtyFlags) != 0L) {
      ImageView imageView = this.backgroundImage;
      int imageViewColorJavaLangObject = 0;
      if (Build.VERSION.SDK_INT >= 23) {
        imageViewColorJavaLangObject = imageView.getContext().getColor(R.color.toolbar_background);
      } else {
        imageViewColorJavaLangObject = imageView.getResources().getColor(R.color.toolbar_background);
      } 
      backgroundImageViewColorJavaLangObjectNull = imageViewColorJavaLangObject;
    } 
    if ((0x29L & dirtyFlags) != 0L)
      this.progressBar.setProgress(splashScreenProgress_progressBar); 
    if ((0x31L & dirtyFlags) != 0L) {
      TextView textView = this.messageView;
      CharSequence oldText = textView.getText();
      // setText is skipped when the new value is the same object as the shown text, or when it is
      // null and the view already shows empty text.
      if (splashScreenStatus != oldText && (splashScreenStatus != null || oldText.length() != 0)) {
        // Spanned text is compared with equals; other text by length and then char by char, so a
        // new String "Loading" against a shown "Loading" matches all 7 chars and leaves the view
        // alone.
        if (splashScreenStatus instanceof Spanned) {
          if (!splashScreenStatus.equals(oldText))
            textView.setText(splashScreenStatus); 
        } else {
          boolean z = true;
          // z stays true unless both sides are null or have equal length; a null status against
          // non-empty text therefore sets null on the view.
          if ((splashScreenStatus == null) ? (oldText == null) : (oldText != null && splashScreenStatus.length() == oldText.length())) {
            z = false;
            if (splashScreenStatus != null) {
              int i = 0;
              int n2 = splashScreenStatus.length();
              while (i < n2) {
                if (splashScreenStatus.charAt(i) != oldText.charAt(i)) {
                  z = true;
                  break;
                } 
                i++;
              } 
            } 
          } 
          if (z)
            textView.setText(splashScreenStatus); 
        } 
      } 
    } 
    if ((0x23L & dirtyFlags) != 0L)
      this.container.setVisibility(splashScreenIsLoading); 
    if ((0x25L & dirtyFlags) != 0L) {
      ImageView imageView = this.backgroundImage;
      ColorDrawable colorDrawable = new ColorDrawable(backgroundImageViewColorJavaLangObjectNull);
      if (Build.VERSION.SDK_INT >= 16) {
        imageView.setBackground(colorDrawable);
      } else {
        imageView.setBackgroundDrawable(colorDrawable);
      } 
      this.backgroundImage.setVisibility(backgroundImageVisibility);
    } 
  }
  
  public static FragmentSplashScreenDefaultBinding inflate(LayoutInflater inflater, ViewGroup root) {
    android.databinding.c_2.a();
    return (FragmentSplashScreenDefaultBinding)android.databinding.c_2.b(inflater, R.layout.fragment_splash_screen_default, root);
  }
  
  /**
   * Only a root tagged "layout/fragment_splash_screen_default_0" is accepted; a null or other tag
   * throws RuntimeException naming the tag found.
   */
  public static FragmentSplashScreenDefaultBinding bind(View view, android.a.b.b_2 bindingComponent) {
    if (!"layout/fragment_splash_screen_default_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new FragmentSplashScreenDefaultBinding(bindingComponent, view);
  }
}
