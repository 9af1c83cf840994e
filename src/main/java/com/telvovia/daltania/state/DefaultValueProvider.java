/*
 * Source that supplies a single DefaultValueHolder, so its one item always has index 1.
 */
package com.telvovia.daltania.state;

import com.telvovia.daltania.model.Source;

public final class DefaultValueProvider implements Source {
    @Override
    public final flow.core.Flow<Source.Item> getItems() {
        // A new holder is built on each call rather than shared.
        return flow.core.Flow.of(new DefaultValueHolder());
    }
}
