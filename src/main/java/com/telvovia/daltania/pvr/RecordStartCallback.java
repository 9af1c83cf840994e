/*
 * Adapts RecordTask.onRecordingStarted to the one-argument b_2 callback used in startRecording's
 * recorder chain; the argument is ignored.
 */
package com.telvovia.daltania.pvr;

import com.a.a.a.b_2;

final class RecordStartCallback implements b_2 {
    private final RecordTask record;

    @Override
    public void a(Object arg) {
        try {
            record.onRecordingStarted();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }
    RecordStartCallback(RecordTask record) {
        this.record = record;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
