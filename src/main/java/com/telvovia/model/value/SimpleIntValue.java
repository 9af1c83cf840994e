/*
 * Final IntValue subclass that only passes its int to IntValue's constructor.
 */
package com.telvovia.model.value;

public final class SimpleIntValue extends IntValue {
    public SimpleIntValue(int v) {
        super(v);
    }
}
