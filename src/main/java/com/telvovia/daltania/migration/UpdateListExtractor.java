/*
 * Stateless singleton mapper that returns the data field of a ListResponse; UpdateManager uses it
 * to reach the list of updates in a server reply.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.net.response.ListResponse;

final class UpdateListExtractor implements com.a.a.a.c_2
{
    static final com.a.a.a.c_2 INSTANCE = new UpdateListExtractor();

    @Override
    public Object a(Object input) {
        return ((ListResponse)input).data;
    }

    private UpdateListExtractor() {}
}
