// Stand-in for the ad SDK's value supplier interface.
package com.appbrain.core;

public interface Supplier {
    Object get();
}
