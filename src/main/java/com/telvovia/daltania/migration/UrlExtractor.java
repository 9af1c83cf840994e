/*
 * Stateless singleton mapper that returns the data field of a DataResponse; it is the first step
 * of UpdateManager's check for a missing download URL.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.net.response.DataResponse;

final class UrlExtractor implements com.a.a.a.c_2
{
    static final com.a.a.a.c_2 INSTANCE = new UrlExtractor();

    @Override
    public Object a(Object input)
    {
        return ((DataResponse)input).data;
    }

    private UrlExtractor() {}
}
