package com.telvovia.daltania.player.api;

/**
 * The sizes a player lays its video out with: aspect mode, display box and margins, video and
 * surface sizes, sample aspect ratio, full-display flag and auxiliary values.
 */
public interface VideoDimensions {
    int getAspectMode();

    void setAspectMode(int mode);

    int getDisplayWidth();

    void setDisplayWidth(int width);

    int getDisplayHeight();

    void setDisplayHeight(int height);

    int getVideoWidth();

    void setVideoWidth(int width);

    int getVideoHeight();

    void setVideoHeight(int height);

    int getLeftMargin();

    void setLeftMargin(int margin);

    int getTopMargin();

    void setTopMargin(int margin);

    int getSurfaceWidth();

    void setSurfaceWidth(int width);

    int getSurfaceHeight();

    void setSurfaceHeight(int height);

    /** Sample aspect ratio numerator; 0 until reset to 1. */
    int getSarNum();

    void resetSarNum();

    int getSarDen();

    void resetSarDen();

    boolean isFullDisplay();

    void setFullDisplay(boolean fullDisplay);

    void setAuxFirst(String value);

    void setAuxSecond(String value);

    String getDefaultAuxFirst();

    String getDefaultAuxSecond();

    void setProxyUrl(String url);
}
