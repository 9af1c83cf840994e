/*
 * An immutable pair of an int code and an enabled flag, both fixed at construction and exposed
 * through getters.
 */
package com.telvovia.daltania.setup;

public final class ValueHolder {

    private final int code;
    private final boolean enabled;

    public ValueHolder(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public final int getCode() {
        return code;
    }

    public final boolean isEnabled() {
        return enabled;
    }

}
