// Stand-in for Gson's GsonBuilder (obfuscated name used by the app), over real Gson.
// The obfuscated @SerializedName (com.google.b.a.c_2) names fields and @Expose (com.google.b.a.a_2)
// selects them, as the real annotations would.
package com.google.b;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public final class e_2 {
    private boolean exposedOnly;
    private FieldNamingPolicy naming = FieldNamingPolicy.IDENTITY;

    /** excludeFieldsWithoutExposeAnnotation */
    public e_2 a() {
        exposedOnly = true;
        return this;
    }

    /** setFieldNamingPolicy */
    public e_2 a(b_2 policy) {
        naming = policy.policy;
        return this;
    }

    /** create */
    public d_2 b() {
        return new d_2(build(exposedOnly, naming));
    }

    static com.google.gson.Gson build(boolean exposedOnly, FieldNamingPolicy naming) {
        GsonBuilder builder = new GsonBuilder()
                .registerTypeHierarchyAdapter(h_2.class, h_2.ADAPTER)
                .setFieldNamingStrategy(field -> {
                    com.google.b.a.c_2 name = field.getAnnotation(com.google.b.a.c_2.class);
                    return name != null ? name.a() : naming.translateName(field);
                });
        if (exposedOnly) {
            builder.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // A field carrying either annotation is kept, whatever its flags, whereas
                    // Gson's own switch also drops a field whose Expose sets serialize or
                    // deserialize to false.
                    return f.getAnnotation(com.google.b.a.a_2.class) == null
                            && f.getAnnotation(com.google.gson.annotations.Expose.class) == null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
        }
        return builder.create();
    }
}
