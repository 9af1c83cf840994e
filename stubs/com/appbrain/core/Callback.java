// Stand-in for the ad SDK's result callback interface.
package com.appbrain.core;

public interface Callback {
    void onResult(Object result);
}
