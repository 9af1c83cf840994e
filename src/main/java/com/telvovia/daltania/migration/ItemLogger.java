/*
 * Stateless singleton callback used while collecting update hashes; it casts each item to
 * ActivityProvider, so an item of any other type throws here.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.injection.ActivityProvider;

final class ItemLogger implements com.a.a.a.b_2
{
    static final com.a.a.a.b_2 INSTANCE = new ItemLogger();

    @Override
    public void a(Object input) {
        // Each item is only type-checked here
        ActivityProvider item = (ActivityProvider)input;
    }

    private ItemLogger() {}
}
