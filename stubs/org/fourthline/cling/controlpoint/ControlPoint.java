// Stand-in for Cling's ControlPoint (the callers never name its type), handing on to jUPnP's.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.c.c.d.u;

public final class ControlPoint {
    private final org.jupnp.controlpoint.ControlPoint controlPoint;

    public ControlPoint(org.jupnp.controlpoint.ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    /** execute */
    public void a(org.fourthline.cling.f.a.a.a_2 browse) {
        controlPoint.execute(browse.callback);
    }

    /** search */
    public void a(u header) {
        controlPoint.search(header);
    }
}
