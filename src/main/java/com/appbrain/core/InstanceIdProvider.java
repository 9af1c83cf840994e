package com.appbrain.core;

import android.util.Base64;

import com.google.android.gms.iid.InstanceID;

import java.security.SecureRandom;

/**
 * Lazily provides a prefixed id: the InstanceID with prefix "1:", or a random id with prefix "2:" when the
 * InstanceID can't be obtained. The id is stored in the preferences.
 */
public final class InstanceIdProvider {
    /**
     * Computes the id at most once per process; the stored preference keeps it across runs.
     */
    private static final AppContext instanceIdHolder;

    static {
        InstanceIdProvider.class.getSimpleName();
        instanceIdHolder =
                new AppContext(new Supplier() {
                    @Override
                    public final Object get() {
                        // A stored id always wins. The "1:" or "2:" prefix tells which source
                        // produced it.
                        String string = AppRuntime.getInstance().getPreferences().getString("prefixed_instance_id_key", null);
                        if (string == null) {
                            String fetchInstanceId = fetchInstanceId();
                            if (fetchInstanceId != null) {
                                string = "1:" + fetchInstanceId;
                            } else {
                                // 9 random bytes encode to exactly 12 Base64 characters, because 9
                                // is a multiple of 3.
                                byte[] bArr = new byte[9];
                                new SecureRandom().nextBytes(bArr);
                                string = "2:" + Base64.encodeToString(bArr, 11);
                            }
                            // apply() writes in the background; the id is returned without
                            // waiting.
                            AppRuntime.getInstance().getPreferences().edit().putString("prefixed_instance_id_key", string).apply();
                        }
                        return string;
                    }
                });
    }

    /**
     * Returns the prefixed id, computing it on first use.
     */
    public static String getPrefixedInstanceId() {
        return (String) instanceIdHolder.get();
    }

    /**
     * Any Throwable, including missing classes, yields null, which selects the random fallback.
     */
    private static String fetchInstanceId() {
        String str = null;
        try {
            str = InstanceID.getInstance(AppContext.getAppContext()).getId();
        } catch (Throwable unused) {
        }
        return str;
    }
}
