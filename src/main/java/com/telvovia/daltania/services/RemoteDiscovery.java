/*
 * Contract for a discovery call that takes an Android Context and returns a b.b.k of String.
 */
package com.telvovia.daltania.services;

import android.content.Context;

public interface RemoteDiscovery {

    b.b.k<String> discover(Context context);

}
