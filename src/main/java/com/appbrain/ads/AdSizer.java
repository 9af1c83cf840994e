/*
 * Maps a pixel width and height to one of three size categories, for subclasses that create banner
 * views.
 */
package com.appbrain.ads;

import com.appbrain.core.DisplayUtil;

public abstract class AdSizer {
   public abstract sdk.ads.view.banner.render.ViewWithKey createView(int widthSpec, int heightSpec);

   /**
    * A width of 200dp or more is checked before the 50dp minimum, so 250dp by 30dp gives SMALL,
    * while 120dp by 30dp gives LARGE and 120dp by 60dp gives MEDIUM.
    */
   protected static int classifySize(int width, int height) {
      if (width == 0 || height == 0) {
         return SizeCategory.LARGE;
      }
      if (width >= DisplayUtil.dpToPx(200.0F)) {
         return SizeCategory.SMALL;
      }
      if (width < DisplayUtil.dpToPx(50.0F) || height < DisplayUtil.dpToPx(50.0F)) {
         return SizeCategory.LARGE;
      }
      return SizeCategory.MEDIUM;
   }

   static final class SizeCategory {
      public static final int SMALL = 1;
      public static final int MEDIUM = 2;
      public static final int LARGE = 3;

      private static final int[] VALUES = new int[] {SMALL, MEDIUM, LARGE};

      protected SizeCategory() {
      }

      /**
       * Returns a copy, so callers cannot change the shared array.
       */
      public static int[] getAll() {
         return VALUES.clone();
      }
   }
}
