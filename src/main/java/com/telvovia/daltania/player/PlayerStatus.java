/*
 * Mutable holder for the geometry and display values that VideoDimensions reads and writes: aspect
 * mode, display, video and surface sizes, margins, a full-display flag, two sample-aspect-ratio
 * parts and two auxiliary strings. Each getter returns what its setter last stored. Field names
 * differ from the accessor names, so follow the accessor pairs. Ints start at 0, the flag at false
 * and the strings at null. setProxyUrl stores nothing.
 */
package com.telvovia.daltania.player;

import com.telvovia.daltania.player.api.VideoDimensions;

public final class PlayerStatus implements VideoDimensions {
    /**
     * Aspect mode.
     */
    private int mode = 0;
    /**
     * Display width.
     */
    private int speed = 0;
    /**
     * Display height.
     */
    private int volume = 0;
    private int width = 0;
    private int height = 0;
    /**
     * Full-display flag.
     */
    private boolean muted = false;
    /**
     * Left margin.
     */
    private int rotation;
    /**
     * Top margin.
     */
    private int zoom;
    /**
     * Surface width.
     */
    private int brightness;
    /**
     * Surface height.
     */
    private int contrast;
    /**
     * Sample aspect ratio numerator.
     */
    private int seekable;
    /**
     * Sample aspect ratio denominator.
     */
    private int finished;
    /**
     * First auxiliary string.
     */
    private String url;
    /**
     * Second auxiliary string.
     */
    private String label;

    @Override
    public final int getAspectMode() {
        return mode;
    }

    @Override
    public final void setAspectMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getDisplayWidth() {
        return speed;
    }

    @Override
    public final void setDisplayWidth(int speed) {
        this.speed = speed;
    }

    @Override
    public final int getDisplayHeight() {
        return volume;
    }

    @Override
    public final void setDisplayHeight(int volume) {
        this.volume = volume;
    }

    @Override
    public final int getVideoWidth() {
        return width;
    }

    @Override
    public final void setVideoWidth(int width) {
        this.width = width;
    }

    @Override
    public final int getVideoHeight() {
        return height;
    }

    @Override
    public final void setVideoHeight(int height) {
        this.height = height;
    }

    @Override
    public final boolean isFullDisplay() {
        return muted;
    }

    @Override
    public final void setFullDisplay(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final int getLeftMargin() {
        return rotation;
    }

    @Override
    public final void setLeftMargin(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public final int getTopMargin() {
        return zoom;
    }

    @Override
    public final void setTopMargin(int zoom) {
        this.zoom = zoom;
    }

    @Override
    public final int getSurfaceWidth() {
        return brightness;
    }

    @Override
    public final void setSurfaceWidth(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public final int getSurfaceHeight() {
        return contrast;
    }

    @Override
    public final void setSurfaceHeight(int contrast) {
        this.contrast = contrast;
    }

    /**
     * Reads 0 until resetSarNum() sets it to 1. Nothing here resets it to 0.
     */
    @Override
    public final int getSarNum() {
        return seekable;
    }

    @Override
    public final void resetSarNum() {
        this.seekable = 1;
    }

    /**
     * Reads 0 until resetSarDen() sets it to 1. Nothing here resets it to 0.
     */
    @Override
    public final int getSarDen() {
        return finished;
    }

    @Override
    public final void resetSarDen() {
        this.finished = 1;
    }

    @Override
    public final String getDefaultAuxFirst() {
        return url;
    }

    @Override
    public final void setAuxFirst(String url) {
        this.url = url;
    }

    @Override
    public final String getDefaultAuxSecond() {
        return label;
    }

    @Override
    public final void setAuxSecond(String label) {
        this.label = label;
    }

    @Override
    public final void setProxyUrl(String message) {
        // The message is only forwarded to c_2.b; no getter can read it back.
        com.a.a.c_2.b(message);
    }
}
