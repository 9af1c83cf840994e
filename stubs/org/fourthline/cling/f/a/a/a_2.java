// Stand-in for Cling's ContentDirectory Browse callback (obfuscated name used by the app), handing on
// to jUPnP's Browse (the action call and the DIDL-Lite parsing).
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.c.a.d_2;
import org.fourthline.cling.c.d.o;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.support.contentdirectory.callback.Browse;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.DIDLContent;

public abstract class a_2 {
    public final Browse callback;

    public a_2(o service, String containerId, org.fourthline.cling.f.b.a_2 flag) {
        callback = new Browse(service.service, containerId, BrowseFlag.valueOf(flag.name())) {
            @Override
            public void received(ActionInvocation<?> invocation, DIDLContent didl) {
                a(new d_2(invocation), new org.fourthline.cling.f.b.d_2(didl));
            }

            @Override
            public void updateStatus(Status status) {
                a(a_3.valueOf(status.name()));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // Only the message reaches the subclass; Cling's failure callback also gets the
                // invocation and the response, which are dropped here.
                a(defaultMsg);
            }
        };
    }

    /** failure */
    public abstract void a(String defaultMsg);

    /** received */
    public abstract void a(d_2 invocation, org.fourthline.cling.f.b.d_2 didl);

    /** updateStatus */
    public abstract void a(a_3 status);

    /** Status */
    public enum a_3 {
        NO_CONTENT, LOADING, OK
    }
}
