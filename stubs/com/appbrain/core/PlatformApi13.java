// Stand-in for the ad SDK's API 13 platform level (nothing differs from API 11).
package com.appbrain.core;

public class PlatformApi13 extends PlatformApi11 {
}
