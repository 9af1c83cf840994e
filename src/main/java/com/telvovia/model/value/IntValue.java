/*
 * Abstract int holder: the constructor sets the value, and the final getValue returns it.
 */
package com.telvovia.model.value;

public abstract class IntValue {
    private int value;

    public IntValue(int v) {
        value = v;
    }

    public final int getValue() {
        return value;
    }
}
