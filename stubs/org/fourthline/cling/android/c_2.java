// Stand-in for Cling's AndroidUpnpService (obfuscated name used by the app): the bound UPnP stack.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;

public interface c_2 {
    /** getRegistry */
    org.fourthline.cling.e.c_2 a();

    /** getControlPoint */
    ControlPoint b();
}
