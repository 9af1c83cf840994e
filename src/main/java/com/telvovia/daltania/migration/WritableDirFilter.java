/*
 * Stateless singleton predicate that accepts a File only when it exists, is a directory and can be
 * written; UpdateManager uses it to pick the temp directory.
 */
package com.telvovia.daltania.migration;

import java.io.File;

final class WritableDirFilter implements com.a.a.a.e_2
{
    static final com.a.a.a.e_2 INSTANCE = new WritableDirFilter();

    @Override
    public boolean a(Object input)
    {
        final File dir = (File)input;
        return dir.exists() && dir.isDirectory() && dir.canWrite();
    }

    private WritableDirFilter() {}
}
