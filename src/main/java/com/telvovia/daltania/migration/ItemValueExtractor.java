/*
 * Stateless singleton mapper that returns the hash field of an ActivityProvider; UpdateManager
 * uses it to collect the hashes of received updates.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.injection.ActivityProvider;

final class ItemValueExtractor implements com.a.a.a.c_2
{
    static final com.a.a.a.c_2 INSTANCE = new ItemValueExtractor();

    @Override
    public Object a(Object input) {
        return ((ActivityProvider)input).hash;
    }

    private ItemValueExtractor() {}
}
