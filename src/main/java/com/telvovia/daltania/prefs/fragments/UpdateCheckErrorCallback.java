/*
 * Handles the error path of the update check. The error object is ignored, and the fragment's
 * onUpdateCheckError replaces the preference summary with the error text.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class UpdateCheckErrorCallback implements com.a.a.a.b_2 {

    private final UpdateSettingsFragment fragment;

    private final Preference preference;

    UpdateCheckErrorCallback(UpdateSettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void a(Object error) {
        try {
            this.fragment.onUpdateCheckError(this.preference);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
