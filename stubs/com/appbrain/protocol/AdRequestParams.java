// Stand-in for the ad SDK's ad request parameters (opaque; a cache key by identity).
package com.appbrain.protocol;

public final class AdRequestParams {
}
