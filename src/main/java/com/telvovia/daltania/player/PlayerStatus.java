package com.telvovia.daltania.player;

import com.telvovia.daltania.player.api.VideoDimensions;

/**
 * Plain mutable holder with no validation: every setter stores its value as given. Unset fields
 * read 0, false or null.
 */
public final class PlayerStatus implements VideoDimensions {
    private int mode = 0;
    private int speed = 0;
    private int volume = 0;
    private int width = 0;
    private int height = 0;
    private boolean muted = false;
    private int rotation;
    private int zoom;
    private int brightness;
    private int contrast;
    private int seekable;
    private int finished;
    private String url;
    private String label;

    @Override
    public final int getMode() {
        return mode;
    }

    @Override
    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getSpeed() {
        return speed;
    }

    @Override
    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public final int getVolume() {
        return volume;
    }

    @Override
    public final void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final void setHeight(int height) {
        this.height = height;
    }

    @Override
    public final boolean isMuted() {
        return muted;
    }

    @Override
    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final int getRotation() {
        return rotation;
    }

    @Override
    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public final int getZoom() {
        return zoom;
    }

    @Override
    public final void setZoom(int zoom) {
        this.zoom = zoom;
    }

    @Override
    public final int getBrightness() {
        return brightness;
    }

    @Override
    public final void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public final int getContrast() {
        return contrast;
    }

    @Override
    public final void setContrast(int contrast) {
        this.contrast = contrast;
    }

    /**
     * Reads 0 until markSeekable() sets it to 1. Nothing here resets it to 0.
     */
    @Override
    public final int isSeekable() {
        return seekable;
    }

    @Override
    public final void markSeekable() {
        this.seekable = 1;
    }

    /**
     * Reads 0 until markFinished() sets it to 1. Nothing here resets it, so one instance cannot
     * report a second, unfinished run.
     */
    @Override
    public final int isFinished() {
        return finished;
    }

    @Override
    public final void markFinished() {
        this.finished = 1;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final void logError(String message) {
        // Keeps no state. The message is passed straight on to c_2.b.
        com.a.a.c_2.b(message);
    }
}
