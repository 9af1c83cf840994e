/*
 * Stateless singleton mapper that returns Boolean true when its input is null.
 */
package com.telvovia.daltania.migration;

final class NullCheck implements com.a.a.a.c_2
{
    static final com.a.a.a.c_2 INSTANCE = new NullCheck();

    @Override
    public Object a(Object input) {
        return (String) input == null;
    }

    private NullCheck() {}
}
