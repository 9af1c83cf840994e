// Stand-in for the ad SDK's runtime listener that ConfigReadyTask reports to.
package com.appbrain.core;

final class AppRuntimeListener {
    final AppRuntime outer;

    AppRuntimeListener(AppRuntime outer) {
        this.outer = outer;
    }
}
