/*
 * Runs an external program and reports whether it exited with status zero. It can also start
 * activities from its stored Context. The command's output is passed to the StringProvider's
 * readStream and then discarded; only the exit status reaches the caller.
 */
package com.telvovia.daltania.platform.util;

import android.content.Context;
import android.content.Intent;

import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.net.bridge.StringProvider;

import h.a.a_2;

public final class ShellExecutor implements CommandLauncher {
    private final StringProvider reader;

    private Context context;

    public ShellExecutor(Context context, StringProvider reader) {
        this.context = context;
        this.reader = reader;
    }

    @Override
    public final boolean runCommand(String command) {
        return execCommand(command);
    }

    /**
     * The command is split on whitespace and started without a shell, so quotes, pipes and
     * redirects reach the program as literal arguments. Any exception, such as a missing binary or
     * an interrupted wait, is logged and gives false.
     */
    private boolean execCommand(String command) {
        boolean result = false;
        try {
            // The output is read before the wait, so a full pipe cannot block the command.
            Process p = new ProcessBuilder(command.split("\\s+")).redirectErrorStream(true).start();
            reader.readStream(p.getInputStream());
            // Blocks the calling thread until the process exits, so this should not be called on
            // the main thread.
            p.waitFor();
            int exit = p.exitValue();
            if (exit != 0) {
                reader.readStream(p.getErrorStream());
            } else {
                result = true;
            }
        } catch (Exception e) {
            a_2.b(e);
        }
        return result;
    }

    @Override
    public final void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
