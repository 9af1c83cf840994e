/*
 * Fixed Source.Selectable whose getIndex always returns 1.
 */
package com.telvovia.daltania.state;

import com.telvovia.daltania.model.Source;

public final class DefaultValueHolder implements Source.Selectable {
    /**
     * Never reassigned, so every instance reports index 1.
     */
    private int value = 1;

    /**
     * Package-private, so only code in this package, such as DefaultValueProvider, can create one.
     */
    DefaultValueHolder() {
    }

    @Override
    public final int getIndex() {
        return this.value;
    }
}
