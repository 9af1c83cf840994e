/*
 * Final IntValue subclass that only passes its int to IntValue's constructor.
 */
package com.telvovia.model.value;

public final class PlainIntValue extends IntValue {
    public PlainIntValue(int v) {
        super(v);
    }
}
