/*
 * Predicate that accepts a string exactly equal, case-sensitively, to the one given at
 * construction; a null input throws.
 */
package com.telvovia.daltania.migration;

final class StringEqualsFilter implements com.a.a.a.e_2
{
    private final String value;

    StringEqualsFilter(final String lang) {
        this.value = lang;
    }

    @Override
    public boolean a(Object input) {
        return ((String)input).equals(this.value);
    }
}
