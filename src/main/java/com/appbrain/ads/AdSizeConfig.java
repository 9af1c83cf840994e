package com.appbrain.ads;

/**
 * Configures which ad sizes to use.
 */
public final class AdSizeConfig {
  public final AdSize primarySize;
  public final AdSize secondarySize;
  public final AdSize tertiarySize;
  public final AdSize quaternarySize;

  /**
   * Builder for ad configuration.
   */
  public static final class ConfigBuilder {
    private ConfigBuilder() { }

    private AdSize primarySize;
    private AdSize secondarySize;
    private AdSize tertiarySize;
    private AdSize quaternarySize;

    /**
     * Sets the primary size.
     */
    public ConfigBuilder setPrimarySize(AdSize primarySize) {
      this.primarySize = primarySize;
      return this;
    }

    /**
     * Sets the secondary size.
     */
    public ConfigBuilder setSecondarySize(AdSize secondarySize) {
      this.secondarySize = secondarySize;
      return this;
    }

    /**
     * Sets the tertiary size.
     */
    public ConfigBuilder setTertiarySize(AdSize tertiarySize) {
      this.tertiarySize = tertiarySize;
      return this;
    }

    /**
     * Sets the quaternary size.
     */
    public ConfigBuilder setQuaternarySize(AdSize quaternarySize) {
      this.quaternarySize = quaternarySize;
      return this;
    }
  }

  /**
   * An individual ad size.
   */
  public static final class AdSize {
    /**
     * Contains the width and height of the ad.
     */
    public final int[] dimensions;

    /**
     * The type of the ad.
     */
    public final int type;

    /**
     * Builder for the ad size.
     */
    public static final class AdSizeBuilder {
      private int type;
      private int width;
      private int height;

      private AdSizeBuilder() { }

      /**
       * Sets the type of the ad.
       */
      public AdSizeBuilder setType(int type) {
        this.type = type;
        return this;
      }

      /**
       * Sets the width and height.
       */
      public AdSizeBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
      }

      /**
       * Creates an {@link AdSize} from this builder.
       */
      public AdSize build() {
        // The builder can be reused. Each build takes the current values, so later setter calls do
        // not change sizes already built.
        return new AdSize(this);
      }
    }

    private AdSize(AdSizeBuilder builder) {
      // Index 0 is the width and index 1 the height. Values never set on the builder are 0. Every
      // call creates a new array.
      dimensions = new int[]{builder.width, builder.height};
      type = builder.type;
    }
  }

  private AdSizeConfig(ConfigBuilder builder) {
    // A size that was never set on the builder stays null here.
    primarySize = builder.primarySize;
    secondarySize = builder.secondarySize;
    tertiarySize = builder.tertiarySize;
    quaternarySize = builder.quaternarySize;
  }

  /**
   * Creates a new size builder.
   */
  public static AdSize.AdSizeBuilder newSizeBuilder() {
    // This is the only way to get an AdSizeBuilder, because its constructor is private.
    return new AdSize.AdSizeBuilder();
  }
}
