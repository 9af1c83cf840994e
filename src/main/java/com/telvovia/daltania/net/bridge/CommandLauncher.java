package com.telvovia.daltania.net.bridge;

import android.content.Intent;

/**
 * Runs a shell command (true when it exits with 0) or starts an activity.
 */
public interface CommandLauncher {
    boolean runCommand(String command);

    void startActivity(Intent intent);
}
