package com.telvovia.daltania.player;

/**
 * Does nothing; stop posts it to the main handler.
 */
final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
