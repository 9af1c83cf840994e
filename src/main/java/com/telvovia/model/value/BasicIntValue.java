/*
 * Final IntValue subclass that only passes its int to IntValue's constructor.
 */
package com.telvovia.model.value;

public final class BasicIntValue extends IntValue {
    public BasicIntValue(int v) {
        super(v);
    }
}
