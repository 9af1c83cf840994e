// Stand-in for Gson's FieldNamingPolicy (obfuscated name used by the app).
package com.google.b;

import com.google.gson.FieldNamingPolicy;

public enum b_2 {
    LOWER_CASE_WITH_UNDERSCORES(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

    final FieldNamingPolicy policy;

    b_2(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
