/*
 * Holds banner appearance and behaviour settings, collected through a mutable Builder and copied
 * once into an immutable BannerConfig by build. Each numeric style setter clamps its argument to a
 * fixed range and stores 0 for anything outside it. The built config forwards load and pause calls
 * to an optional renderer and exposes every setting through a getter.
 */
package com.appbrain.ads;

import android.util.Log;

import com.appbrain.AdUnitId;
import com.appbrain.BannerRenderer;
import com.appbrain.ads.Sizes;

/**
 * Configuration
 * for banner ads.
 */
public final class BannerConfig {
   /**
    * Builder class for banner config.
    */
   public static final class Builder {
      /**
       * Each style setter writes a field with a different name, and the config's getter named like
       * the setter reads it back: layout uses borderStyle, gravity uses textStyle, border style
       * uses cornerStyle, text style uses fontSize and theme uses padding.
       */
      private int borderStyle;
      private int textStyle;
      private int cornerStyle;
      private int fontSize;
      private int padding;
      private AdUnitId adId;
      private Sizes.Builder widthMode = Sizes.Builder.RESPONSIVE;
      private Sizes.Builder heightMode = Sizes.Builder.RESPONSIVE;
      private volatile BannerRenderer renderer;
      private boolean debug;
      private String extra;

      /**
       * Accepts 0 through 3; for example 2 is kept, while 5 or -1 become 0.
       */
      public final void setLayout(int layout) {
         int[] widthModes = BannerLayouts.WIDTH_MODES;
         this.borderStyle =
            (layout < 0 || layout >= 4) ? 0
               : layout;
      }

      /**
       * Accepts 0 through 2; anything else becomes 0.
       */
      public final void setGravity(int gravity) {
         int[] heightModes = BannerLayouts.HEIGHT_MODES;
         this.textStyle =
            (gravity < 0 || gravity >= 3) ? 0
               : gravity;
      }

      /**
       * Accepts 0 through 13; anything else becomes 0.
       */
      public final void setBorderStyle(int borderStyle) {
         Object[] colorSchemes = BannerLayouts.COLOR_SCHEMES;
         this.cornerStyle =
            (borderStyle < 0 || borderStyle >= 14) ? 0
               : borderStyle;
      }

      /**
       * An id that is not a banner id is logged as an error and replaced by null rather than
       * rejected, so the builder goes on with no ad id.
       */
      public final void setAdId(AdUnitId adId) {
         if (adId != null && !adId.isBannerId()) {
            final String errorMsg =
               "Ad id '" + adId + "' is not a banner id. Using no ad id "
                  + "instead.";
            new IllegalStateException(errorMsg);
            Log.println(Log.ERROR, "AdSdk", errorMsg);
            adId = null;
         }
         this.adId = adId;
      }

      public final void setTextStyle(int textStyle) {
         Object[] textStyles = BannerLayouts.TEXT_STYLES;
         this.fontSize =
            (textStyle < 0 || textStyle >= 4) ? 0
               : textStyle;
      }

      /**
       * Accepts 0 through 3; anything else becomes 0.
       */
      public final void setTheme(int theme) {
         this.padding =
            (theme < 0 || theme >= 4) ? 0 : theme;
      }

      /**
       * Until this is called, both modes keep their RESPONSIVE defaults.
       */
      public final void setSizeModes(Sizes.Builder widthMode,
         Sizes.Builder heightMode) {
         this.widthMode = widthMode;
         this.heightMode = heightMode;
      }

      /**
       * Creates a new BannerConfig.
       */
      public final BannerConfig build() {
         return new BannerConfig(this);
      }

      public final void setSizer(BannerRenderer renderer) {
         this.renderer = renderer;
      }

      public final BannerRenderer getSizer() {
         return renderer;
      }

      public final void setCustomData(boolean debug, String data) {
         this.debug = debug;
         this.extra = data;
      }
   }

   private final int borderStyle;
   private final int textStyle;
   private final int cornerStyle;
   private final int fontSize;
   private final int padding;
   private final AdUnitId adId;
   private final Sizes.Builder widthMode;
   private final Sizes.Builder heightMode;
   private final BannerRenderer renderer;
   private final boolean debug;
   private final String extra;

   /**
    * Copies the builder's values at build time, so later setter calls on the same builder leave
    * this config unchanged.
    */
   private BannerConfig(Builder builder) {
      renderer = builder.renderer;
      borderStyle = builder.borderStyle;
      textStyle = builder.textStyle;
      cornerStyle = builder.cornerStyle;
      fontSize = builder.fontSize;
      padding = builder.padding;
      adId = builder.adId;
      widthMode = builder.widthMode;
      heightMode = builder.heightMode;
      debug = builder.debug;
      extra = builder.extra;
   }

   /**
    * Does nothing when there is no renderer, and any Throwable from the renderer is caught and
    * handed off, so load never throws.
    */
   public final void load() {
      if (renderer != null) {
         try {
            renderer.load();
         } catch (final Throwable e) {
            com.google.a.a.a.a.a.a_2.a(e);
         }
      }
   }

   /**
    * Uses the same guard and catch as load, applied to pausing or resuming the renderer.
    */
   public final void setPaused(boolean paused) {
      if (renderer != null) {
         try {
            renderer.setPaused(paused);
         } catch (final Throwable e) {
            com.google.a.a.a.a.a.a_2.a(e);
         }
      }
   }

   public final int getLayout() {
      return borderStyle;
   }

   public final int getGravity() {
      return textStyle;
   }

   public final int getBorderStyle() {
      return cornerStyle;
   }

   public final int getTextStyle() {
      return fontSize;
   }

   public final int getTheme() {
      return padding;
   }

   public final AdUnitId getAdId() {
      return adId;
   }

   public final Sizes.Builder getWidthMode() {
      return widthMode;
   }

   public final Sizes.Builder getHeightMode() {
      return heightMode;
   }

   public final boolean isCustomDataEnabled() {
      return debug;
   }

   public final String getCustomData() {
      return extra;
   }
}
