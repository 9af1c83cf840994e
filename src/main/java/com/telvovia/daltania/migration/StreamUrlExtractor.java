/*
 * Stateless singleton mapper that returns field a of its input; in fetchDownloadUrl it is the step
 * between UrlExtractor and NullCheck.
 */
package com.telvovia.daltania.migration;

final class StreamUrlExtractor implements com.a.a.a.c_2
{
    static final com.a.a.a.c_2 INSTANCE = new StreamUrlExtractor();

    @Override
    public Object a(Object input)
    {
        return ((com.google.android.exoplayer2.source.e_2)input).a;
    }

    private StreamUrlExtractor() {}
}
