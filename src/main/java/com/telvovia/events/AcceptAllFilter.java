/*
 * A predicate that returns true for every input, so no view is filtered out.
 */
package com.telvovia.events;

import com.a.a.a.e_2;

final class AcceptAllFilter implements e_2 {
    @Override
    public final boolean a(Object playerView) {
        return true;
    }
}
