// Stand-in for Cling's ActionInvocation (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.c.a;

import org.jupnp.model.action.ActionInvocation;

public final class d_2 {
    private final ActionInvocation<?> invocation;

    public d_2(ActionInvocation<?> invocation) {
        this.invocation = invocation;
    }

    @Override
    public String toString() {
        return invocation.toString();
    }
}
