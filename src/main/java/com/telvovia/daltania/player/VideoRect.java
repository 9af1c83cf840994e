package com.telvovia.daltania.player;

/**
 * A video window in portal coordinates.
 */
final class VideoRect {
    final int x;
    final int y;
    final int width;
    final int height;

    VideoRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
